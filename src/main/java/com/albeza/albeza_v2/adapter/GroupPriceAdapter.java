package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

import java.util.List;

/**
 * Rows are either group headers (view type 0) or child entries. Children that share teamId and
 * groupNo form one group, and toggleCheck links their check states.
 */
public class GroupPriceAdapter extends BaseRecyclerAdapter<SuperAgentDetailInfo.DataBean.BpListParentBean> {
    private GroupPriceClickListener clickListener;

    public GroupPriceAdapter(@androidx.annotation.NonNull Context context, GroupPriceClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getViewType2(int position) {
        // Each bean carries its own view type, so headers and children must already be interleaved
        // in display order in the item list.
        return getItem(position).getViewType();
    }

    private void onCheckClick(SuperAgentDetailInfo.DataBean.BpListParentBean item, TextView checkbox, View view) {
        toggleCheck(item, checkbox);
    }


    /**
     * Flips one child's check state and then applies the group linkage. Unchecking an individually
     * applicable item ("1") clears every other checked item of the same team and group when
     * actCount is above 1. Checking an item that is not individually applicable checks every
     * individually applicable item of that group. The linkage changes no other items.
     */
    private void toggleCheck(SuperAgentDetailInfo.DataBean.BpListParentBean item, TextView checkbox) {
        item.setChecked(!item.isChecked());
        //允许单独申请的项取消勾选时，同组其他已勾选项一并取消勾选
        if (TextUtils.equals("1", item.getAllowIndividualApply()) && !item.isChecked() && item.getActCount() > 1) {
            List<SuperAgentDetailInfo.DataBean.BpListParentBean> datas = getItems();
            for (SuperAgentDetailInfo.DataBean.BpListParentBean data : datas) {
                if (TextUtils.equals(item.getTeamId(), data.getTeamId()) && TextUtils.equals(item.getGroupNo(), data.getGroupNo())) {
                    if (!TextUtils.equals(item.getBpId(), data.getBpId())) {//不是当前点击的item，则将其他勾选置为false
                        if (data.isChecked()) {
                            data.setChecked(false);
                        }
                    }
                }
            }
        }
        // The tapped checkbox is redrawn at once. Linked rows only update through
        // notifyDataChanged below.
        if (item.isChecked()) {
            checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_check));
        } else {
            checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_nocheck));
        }

        //商户不允许单独申请，在联动全选时同组别联动选中
        if (item.isChecked() && !TextUtils.equals("1", item.getAllowIndividualApply())) {
            List<SuperAgentDetailInfo.DataBean.BpListParentBean> datas = getItems();
            for (SuperAgentDetailInfo.DataBean.BpListParentBean data : datas) {
                if (TextUtils.equals(data.getTeamId(), item.getTeamId()) && TextUtils.equals(data.getGroupNo(), item.getGroupNo())) {
                    if (TextUtils.equals("1", data.getAllowIndividualApply())) {
                        if (!data.isChecked()) {
                            data.setChecked(item.isChecked());
                        }
                    }
                }
            }
        }

        // Redraws every row, since the linkage may have changed items other than the tapped one.
        notifyDataChanged();
    }

    public List<SuperAgentDetailInfo.DataBean.BpListParentBean> getItems() {
        return items;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SuperAgentDetailInfo.DataBean.BpListParentBean item, final int position, int viewType) {
        if (viewType == 0) {
            SuperTextView agentShowName = (SuperTextView) holder.getView(R.id.stv_agentShowName);
            agentShowName.setLeftString(item.getHeaderTitle());
        } else if (viewType == 1) {
            holder.setText2(R.id.tv_agentBPName, item.getAgentShowName());

            // Compares with the row above. A divider is drawn only where a new groupNo starts
            // after another child, never directly below a header. A null row above means no
            // divider.
            SuperAgentDetailInfo.DataBean.BpListParentBean nextItem = getItem(position - 1);
            if (nextItem != null && !TextUtils.equals(item.getGroupNo(), nextItem.getGroupNo())
                    && nextItem.getViewType() != 0) {
                holder.setVisibility2(R.id.view_line, View.VISIBLE);
            } else {
                holder.setVisibility2(R.id.view_line, View.GONE);
            }
            // Entries without a groupNo always offer the price action. Grouped entries offer it
            // only when individually applicable.
            if (TextUtils.isEmpty(item.getGroupNo())) {
                holder.setVisibility2(R.id.tv_set_price, View.VISIBLE);
                holder.setVisibility2(R.id.iv_more, View.VISIBLE);
            } else {
                holder.setVisibility2(R.id.tv_set_price, TextUtils.equals("1", item.getAllowIndividualApply()) ? View.VISIBLE : View.GONE);
                holder.setVisibility2(R.id.iv_more, TextUtils.equals("1", item.getAllowIndividualApply()) ? View.VISIBLE : View.GONE);
            }
            holder.setOnClickListener2(R.id.tv_set_price, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    clickListener.onPriceClick(position, item);
                }
            });
            holder.setOnClickListener2(R.id.iv_more, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    clickListener.onPriceClick(position, item);
                }
            });

            TextView checkbox = (TextView) holder.getView(R.id.checkbox);
            if (item.isChecked()) {
                checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_check));
            } else {
                checkbox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.et_nocheck));
            }
            // Tapping the checkbox and tapping the name both toggle the same item.
            checkbox.setOnClickListener(v -> {
                onCheckClick(item, checkbox, v);
            });

            holder.setOnClickListener2(R.id.tv_agentBPName, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    toggleCheck(item, checkbox);
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_add_agent_set_price_header : R.layout.item_add_agent_set_price_child;
    }

    public interface GroupPriceClickListener {
        void onPriceClick(int position, SuperAgentDetailInfo.DataBean.BpListParentBean item);
    }
}
