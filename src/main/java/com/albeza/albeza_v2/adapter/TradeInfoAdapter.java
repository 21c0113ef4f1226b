/*
 * Shows one label and content line per TradeInfo in an order detail list; the amount label and the
 * label for this agent's profit-share income get black text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.TradeInfo;
import com.albeza.albeza_v2_kqb.R;

/*
 * Class function：订单详情
 */
public class TradeInfoAdapter extends AgentShareHolder<TradeInfo> {

    public TradeInfoAdapter(Context c) {
        super(c);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trade_details_list;
    }

    @Override
    public void convert(ViewHolderWrapper holder, TradeInfo item) {
        if ("金额：".equals(item.getLabel())) {
            holder.setTextColor(R.id.lrt_trade_detals_item, R.color.unify_txt_color_black);
        }
        if ("本代理商分润收入：".equals(item.getLabel())) {
            holder.setTextColor(R.id.lrt_trade_detals_item, R.color.unify_txt_color_black);
        }
        // Null or empty content is shown as an empty string next to the label.
        holder.setLabelContent(R.id.lrt_trade_detals_item, item.getLabel(), TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
    }
}
