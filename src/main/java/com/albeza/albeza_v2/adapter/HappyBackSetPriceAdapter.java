/*
 * Binds the grouped list used to set activity prices. Each bean's viewType picks a header layout
 * (0) or a child layout (anything else), and only type 1 rows get text, dividers, buttons and
 * listeners. Child rows compare their group number with the rows above and below to decide whether
 * to draw a divider and whether to show the footer button that closes a group. Taps on the
 * set-price text, the more icon and the footer go to the HappyBackPriceClickListener with the
 * position and bean. The name and the checkbox instead toggle the bean's checked flag in place and
 * redraw the whole list.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.albeza.albeza_v2._recadapter.BaseRecyclerAdapter;
import com.albeza.albeza_v2._recadapter.BaseViewHolder;
import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.listener.SingleClickListener;

import java.util.List;

/**
 *  设置价格
 */
public class HappyBackSetPriceAdapter extends BaseRecyclerAdapter<SuperAgentDetailInfo.DataBean.HappyBackParentBean> {

    /**
     * Must be non-null, because every click handler below calls it directly.
     */
    private HappyBackPriceClickListener clickListener;


    public HappyBackSetPriceAdapter(@androidx.annotation.NonNull Context context,HappyBackPriceClickListener happyBackPriceClickListener) {
        super(context);
        this.clickListener = happyBackPriceClickListener;
    }

    @Override
    public int getViewType2(int position) {
        // The view type comes straight from the bean, so the data list must carry 0 for headers
        // and 1 for price rows.
        return getItem(position).getViewType();
    }

    public List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> getDataList() {
        // Returns the adapter's own list reference, so callers see the checked flags set by the
        // toggles below.
        return this.items;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final SuperAgentDetailInfo.DataBean.HappyBackParentBean tag, final int i, int viewType) {
        // Rows of any other type, headers included, are left exactly as inflated.
        if (viewType == 1) {// 活动设置价格
            holder.setText2(R.id.tv_agentBPName, tag.getActivityTypeName());

            //横线
            SuperAgentDetailInfo.DataBean.HappyBackParentBean nextBean = getItem(i-1);
            if (nextBean == null || TextUtils.equals(tag.getGroupNo(), nextBean.getGroupNo()) || nextBean.getViewType() == 0) {
                holder.setVisibility2(R.id.view_line, View.GONE);
            } else {
                holder.setVisibility2(R.id.view_line, View.VISIBLE);
            }

            //设置价格按钮
            holder.setVisibility2(R.id.tv_set_price, View.VISIBLE);
            holder.setVisibility2(R.id.iv_more, View.VISIBLE);

            //设置的数量大于1个,并且一致的情况下才有设置返现的按钮
            String priceTxt = "设置活动";
            // Example: an actCount of 3 with activityValueSameStatus "1" shows 设置返现; an actCount
            // of 1, or any other status, keeps 设置活动.
            if (tag.getActCount() > 1 && TextUtils.equals("1", tag.getActivityValueSameStatus())) {
                priceTxt = "设置返现";
            }
            holder.setText2(R.id.tv_set_price, priceTxt);

            boolean lastSamePrice;
            // lastSamePrice is true when this row ends its group. In the list [header, A g1, B g1,
            // C g2], B at index 2 sees C's different group and gets true, while A at index 1 gets
            // false. The final row has no next item, so there the flag falls back to actCount > 1.
            if (i < items.size() - 1) {
                SuperAgentDetailInfo.DataBean.HappyBackParentBean nextBean2 = getItem(i+1);
                lastSamePrice = !TextUtils.equals(tag.getGroupNo(), nextBean2.getGroupNo());
            } else {
                lastSamePrice = tag.getActCount() > 1;
            }

            //本组最后一项且返现一致时显示底部按钮
            if (lastSamePrice && TextUtils.equals("1", tag.getActivityValueSameStatus()) && tag.getActCount() > 1 && (tag.getFullPrizeSwitch() == 1 || tag.getNotFullDeductSwitch() == 1)) {
                holder.setVisibility2(R.id.ctl_footer, View.VISIBLE);
                holder.setOnClickListener2(R.id.ctl_footer, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(final View v) {
                        clickListener.onFooterClick(i,tag);
                    }
                });
            } else {
                holder.setVisibility2(R.id.ctl_footer, View.GONE);
            }

            // The text and the more icon both report onSetPriceClick; i and tag are captured at
            // bind time.
            holder.setOnClickListener2(R.id.tv_set_price, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    clickListener.onSetPriceClick(i,tag);
                }
            });
            holder.setOnClickListener2(R.id.iv_more, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    clickListener.onSetPriceClick(i,tag);
                }
            });

            // Tapping the name flips the checked flag just as the checkbox does.
            // notifyDataSetChanged then rebinds every row, which redraws the checkbox from the
            // flag.
            holder.setOnClickListener2(R.id.tv_agentBPName, new SingleClickListener() {
                @Override
                protected void onSingleClick(final View v) {
                    TextView textView = (TextView) holder.getView(R.id.checkbox);
                    tag.setChecked(!tag.isChecked());
                    textView.setBackgroundDrawable(tag.isChecked() ? context.getResources().getDrawable(R.drawable.et_check)
                            : context.getResources().getDrawable(R.drawable.et_nocheck));
                    notifyDataSetChanged();
                }
            });
            // The checkbox background is set from the bean on each bind, so the view always
            // reflects this row's flag.
            TextView textView = (TextView) holder.getView(R.id.checkbox);
            textView.setBackgroundDrawable(tag.isChecked() ? context.getResources().getDrawable(R.drawable.et_check)
                    : context.getResources().getDrawable(R.drawable.et_nocheck));
            textView.setOnClickListener(v -> {
                tag.setChecked(!tag.isChecked());
                textView.setBackgroundDrawable(tag.isChecked() ? context.getResources().getDrawable(R.drawable.et_check)
                        : context.getResources().getDrawable(R.drawable.et_nocheck));
                notifyDataSetChanged();

            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Only 0 maps to the header layout; every other type gets the child layout.
        if (viewType == 0) {
            return R.layout.item_add_agent_set_price_header;
        } else {
            return R.layout.item_add_agent_set_price_child;
        }

    }


    /**
     * Callback for the two actions the adapter does not handle itself; both receive the adapter
     * index and the bean of the tapped row.
     */
    public interface HappyBackPriceClickListener {

        void onSetPriceClick(int position,SuperAgentDetailInfo.DataBean.HappyBackParentBean tag);

        void onFooterClick(int position,SuperAgentDetailInfo.DataBean.HappyBackParentBean tag);
    }

}
