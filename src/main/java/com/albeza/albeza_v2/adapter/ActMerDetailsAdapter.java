/*
 * Renders a flat list of merchant activity records: items of view type 1 are merchant headers, and
 * items of type 2 are detail rows that belong to the header above them. BaseRecyclerAdapter asks
 * getViewType2 for each position's type, picks a layout with getLayoutId, then calls bindItem.
 * Divider visibility and detail margins depend on the types of neighbouring items, so the order of
 * the list matters. Taps go to the MerActDetailListener set through setListener, and
 * setActivityData chooses which detail rows are highlighted.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import common.base.lib.util.DensityUtil;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.ActMerDetailsInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

public class ActMerDetailsAdapter extends BaseRecyclerAdapter<ActMerDetailsInfo.DataBean.MerActDetail> {

    /**
     * Activity-data key to highlight. Detail rows whose getActivityData equals it show their name
     * in red; null or empty highlights nothing.
     */
    private String activityData;
    /**
     * Receiver of the header and rule taps bound in bindItem; assigned through setListener.
     */
    private MerActDetailListener listener;

    public ActMerDetailsAdapter(@androidx.annotation.NonNull Context mContext) {
        super(mContext);
    }

    /**
     * The type comes from the item itself, so the data must carry 1 for headers and 2 for details.
     * getLayoutId maps any other value to the details layout, and bindItem binds nothing for it.
     */
    @Override
    public int getViewType2(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public void bindItem(BaseViewHolder holder, final ActMerDetailsInfo.DataBean.MerActDetail detail, int position, int viewType) {

        switch (viewType) {
            case 1:  //商户名称title
                holder.setOnClickListener2(R.id.ctl_merName, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        listener.onMerchantClick(detail);
                    }
                });
                holder.setText2(R.id.tv_mernchantName,!TextUtils.isEmpty(detail.getMerchantName())? detail.getMerchantName() : detail.getMerchantNo());
                holder.setText2(R.id.tv_subType,"所属子类型："+detail.getActivityTypeName());
                // Header dividers depend on the next item. If a detail row follows, view_line
                // shows and line_bottom hides. If another header follows, or this is the last
                // item, the header closes with line_bottom. For example, with types [1,2,1],
                // position 0 shows view_line and position 2 shows line_bottom.
                if(position + 1 < getItemCount()){
                    if(getItem(position + 1) != null && getItem(position + 1).getViewType() !=1 ){
                        holder.setVisibility2(R.id.view_line,View.VISIBLE);
                        holder.setVisibility2(R.id.line_bottom,View.GONE);
                    }else{
                        holder.setVisibility2(R.id.view_line,View.GONE);
                        holder.setVisibility2(R.id.line_bottom,View.VISIBLE);
                    }
                }else{
                    holder.setVisibility2(R.id.view_line,View.GONE);
                    holder.setVisibility2(R.id.line_bottom,View.VISIBLE);
                }
                break;
            case 2:  //明细
                // The name turns btn_red only when activityData is non-empty and equals this row's
                // activity data; otherwise it stays gray.
                holder.setTextAndColor(R.id.tv_activityName, detail.getActivityDataName(),!TextUtils.isEmpty(activityData) && TextUtils.equals(activityData,detail.getActivityData())?R.color.btn_red:R.color.gray_txt_color_1);
                holder.setText2(R.id.tv_activityProfit,detail.getTransAmount() + "元");
                holder.setText2(R.id.tv_actReachTrans,detail.getReachStandAmount() + "元");
                holder.setText2(R.id.tv_activityDataStatus,detail.getActivityDataStatus());
                holder.setText2(R.id.tv_actDeadline,detail.getActivityEndTime());
                // The dashed separator hides for the first detail directly under a header, so only
                // the second and later details in a group are split by dashes.
                holder.setVisibility2(R.id.line_of_dashes, getItem(position-1).getViewType() == 1 ? View.GONE : View.VISIBLE);
                // line_bottom shows only on the last detail of a group, meaning the next item is a
                // header or there is no next item.
                if(position + 1 < getItemCount()){
                    if(getItem(position + 1) != null && getItem(position + 1).getViewType() !=1 ){
                        holder.setVisibility2(R.id.line_bottom,View.GONE);
                    }else{
                        holder.setVisibility2(R.id.line_bottom,View.VISIBLE);
                    }
                }else{
                    holder.setVisibility2(R.id.line_bottom,View.VISIBLE);
                }

                // This block reads the dash visibility set just above, so it must run after it.
                // With dashes, the details block gets 10dp side margins and 20dp side padding.
                // Without them it gets no margins and 30dp side padding. Top and bottom padding is
                // 20dp in both cases.
                LinearLayout linearLayout1 = (LinearLayout) holder.getView(R.id.ll_details);
                View line_of_dashes = holder.getView(R.id.line_of_dashes);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(line_of_dashes.getVisibility() == View.VISIBLE ?DensityUtil.dp2px(10f): 0,0,line_of_dashes.getVisibility() == View.VISIBLE ?DensityUtil.dp2px(10f): 0,0);
                linearLayout1.setLayoutParams(layoutParams);
                ViewGroup constraintLayout = (ConstraintLayout) holder.getView(R.id.ctl_details);
                int margin = line_of_dashes.getVisibility() == View.VISIBLE? DensityUtil.dp2px(20f) : DensityUtil.dp2px(30f);
                constraintLayout.setPadding(margin, DensityUtil.dp2px(20f), margin, DensityUtil.dp2px(20f));

                // The rule text and the rule icon both report the same onRuleClick for this
                // detail.
                holder.setOnClickListener2(R.id.tv_rule, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        listener.onRuleClick(detail);
                    }
                });
                holder.setOnClickListener2(R.id.iv_rule_details, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        listener.onRuleClick(detail);
                    }
                });
                break;
        }
    }

    public void setListener(MerActDetailListener listener) {
        this.listener = listener;
    }

    public void setActivityData(String activityData) {
        this.activityData = activityData;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Type 1 uses the merchant title layout; every other type uses the details layout.
        if (1 == viewType) return R.layout.item_act_merchant_title_listview;
        else return R.layout.item_act_merchant_details_listview;
    }

    /**
     * Callbacks for the two tappable areas: the rule text or icon of a detail row, and the
     * merchant header.
     */
    public interface MerActDetailListener {
        void onRuleClick(ActMerDetailsInfo.DataBean.MerActDetail detail);  //规则
        void onMerchantClick(ActMerDetailsInfo.DataBean.MerActDetail detail); //点击商户
    }

}
