/*
 * Shows per-activity count summaries. Items of view type 1 are header rows that carry the column
 * labels, and items of type 2 are data rows with four counts: examining, not begun, reached and
 * not reached. Headers and rows apply the same rules: the not-begun column hides for the happyBack
 * sub type and for deductionStatus, and the not-reached column is blue for the two deduction
 * status types and red otherwise. Keeping the rules the same keeps the columns aligned. Tapping a
 * count reports the view id and the row to the SubItemClickListener.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.ActivityDataCountQueryInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

public class ActivityDataAdapter extends BaseRecyclerAdapter<ActivityDataCountQueryInfo.SubActivityBean> {

    /**
     * Mode value read when header rows are bound; it is 0 until setFlag changes it.
     */
    private int                 flag;
    private SubItemClickListener subItemClickListener;

    public ActivityDataAdapter(Context mContext) {
        super(mContext);
        flag = 0;
    }

    @Override
    public int getViewType2(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public void bindItem(BaseViewHolder holder, final ActivityDataCountQueryInfo.SubActivityBean subActivity, int position, int viewType) {

        switch (viewType) {
            case 1:  //标题
                // The dashed line separates header blocks, so it hides only for a header at the
                // very top of the list.
                holder.setVisibility2(R.id.line_of_dashes, position == 0 ? View.GONE : View.VISIBLE);
                holder.setVisibility2(R.id.tv_notBegin_label,flag==0 ? View.VISIBLE : View.GONE);
                holder.setText2(R.id.tv_examining_label, subActivity.getExamineName());
                holder.setText2(R.id.tv_notBegin_label, subActivity.getNotBeginName());
                // The not-begun label hides for the happyBack sub type, or else for the
                // deductionStatus status type, and shows otherwise.
                if (TextUtils.equals("happyBack",subActivity.getSubType())) {
                    holder.setVisibility2(R.id.tv_notBegin_label, View.GONE);
                } else {
                    holder.setVisibility2(R.id.tv_notBegin_label, TextUtils.equals(subActivity.getStatusType(), "deductionStatus") ? View.GONE : View.VISIBLE);
                }
                // Both deduction status types, deductionStatus and deductionAmount, give the
                // not-reached label color_007CDF; all other types get color_F32828.
                if (TextUtils.equals("deductionStatus", subActivity.getStatusType()) || TextUtils.equals("deductionAmount", subActivity.getStatusType())) {
                    holder.setTextColorResource(R.id.tv_unReach_label, R.color.color_007CDF);
                } else {
                    holder.setTextColorResource(R.id.tv_unReach_label, R.color.color_F32828);
                }
                holder.setText2(R.id.tv_reach_label, subActivity.getReachStandardName());
                holder.setText2(R.id.tv_unReach_label, subActivity.getNotStandardName());
                break;
            case 2:  //item
                holder.setText2(R.id.tv_actName, subActivity.getActivityDataName());
                // All four counts use the DIN font from assets. The font is set again on every
                // bind because holders are recycled.
                holder.setFontType(R.id.tv_examining,"fonts/DIN.ttf");
                holder.setText2(R.id.tv_examining, subActivity.getExamine());
                holder.setFontType(R.id.tv_notBegin,"fonts/DIN.ttf");
                holder.setText2(R.id.tv_notBegin, subActivity.getNotBegin());
                holder.setFontType(R.id.tv_reach,"fonts/DIN.ttf");
                holder.setText2(R.id.tv_reach, subActivity.getReachStandard());
                holder.setFontType(R.id.tv_unReach,"fonts/DIN.ttf");
                holder.setText2(R.id.tv_unReach, subActivity.getNotStandard());
                // Same hiding rule as the header's not-begun label, so the data column disappears
                // exactly when its label does.
                if (TextUtils.equals("happyBack",subActivity.getSubType())) {
                    holder.setVisibility2(R.id.tv_notBegin, View.GONE);
                } else {
                    holder.setVisibility2(R.id.tv_notBegin, TextUtils.equals(subActivity.getStatusType(), "deductionStatus") ? View.GONE : View.VISIBLE);
                }
                // Same coloring rule as the header's not-reached label, so the count matches its
                // heading.
                if (TextUtils.equals("deductionStatus", subActivity.getStatusType()) || TextUtils.equals("deductionAmount", subActivity.getStatusType())) {
                    holder.setTextColorResource(R.id.tv_unReach, R.color.color_007CDF);
                } else {
                    holder.setTextColorResource(R.id.tv_unReach, R.color.color_F32828);
                }
                // Each of the four counts passes its own view id as the type, so the listener can
                // tell which column was tapped; for example, a tap on the reached count passes
                // R.id.tv_reach.
                holder.setOnClickListener2(R.id.tv_examining, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        subItemClickListener.onSubItemClick(R.id.tv_examining,subActivity);
                    }
                });
                holder.setOnClickListener2(R.id.tv_notBegin, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        subItemClickListener.onSubItemClick(R.id.tv_notBegin,subActivity);
                    }
                });
                holder.setOnClickListener2(R.id.tv_reach, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        subItemClickListener.onSubItemClick(R.id.tv_reach,subActivity);
                    }
                });
                holder.setOnClickListener2(R.id.tv_unReach, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        subItemClickListener.onSubItemClick(R.id.tv_unReach,subActivity);
                    }
                });
                break;
        }
    }

    /**
     * Affects only rows bound after the call; nothing here refreshes the list.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSubItemClickListener(SubItemClickListener subItemClickListener) {
        this.subItemClickListener = subItemClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Type 1 uses the header layout; every other type uses the count-row layout.
        if (1 == viewType) return R.layout.item_examine_listview;
        else return R.layout.item_examine_award_listview;
    }

    /**
     * type is the view id of the tapped count: tv_examining, tv_notBegin, tv_reach or tv_unReach.
     */
    public interface SubItemClickListener {
        void onSubItemClick(int type, ActivityDataCountQueryInfo.SubActivityBean data);
    }

}
