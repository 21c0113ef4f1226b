/*
 * Fills one profit-sharing rule row with service name, card type, trade time and income, turning
 * code strings into display labels.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.ProfitInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.v2_library.view.HorizontalItemView;

public class ProfitInfoAdapter extends AgentShareHolder<ProfitInfo> {

    public ProfitInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper holder, ProfitInfo model) {
        //业务名称
        holder.setLeftRightText(R.id.lrt_service_name, model.getServiceName());
        //卡类型
        String cardType = "";
        // "0" is 不限 and "1" is 信用卡; any other value, including null, falls to 储蓄卡.
        if ("0".equals(model.getCardType())) {
            cardType = "不限";
        } else if ("1".equals(model.getCardType())) {
            cardType = "信用卡";
        } else {
            cardType = "储蓄卡";
        }
        holder.setLeftRightText(R.id.lrt_card_tyoe, cardType);

        //交易时间
        String tradeTime = "";
        // Unlike card type, an unknown trade time code leaves the text empty.
        if ("0".equals(model.getTradeTime())) {
            tradeTime = "不限";
        } else if ("1".equals(model.getTradeTime())) {
            tradeTime = "工作日";
        } else if ("2".equals(model.getTradeTime())) {
            tradeTime = "节假日";
        }
        holder.setLeftRightText(R.id.lrt_trade_time, tradeTime);


        //分润值
        if (!TextUtils.isEmpty(model.getInCome())) {
            String serviceType = model.getServiceType();
            if (serviceType != null) {
                String content;
                // Service types 10000 and 10001 show a fixed amount, so an income of 5 becomes 5元;
                // other types show a rate, so 0.6 becomes 0.6%.
                if (serviceType.equals("10000") || serviceType.equals("10001")) {
                    content = String.format("%s元", model.getInCome());
                } else {
                    content = String.format("%s", model.getInCome()+"%");
                }
                holder.setHorizontalText(R.id.hv_income, content).setHorizontalTextColor(R.id.hv_income, context.getResources().getColor(R.color.red));
            } else {
                // With no service type, the raw income is shown without a unit.
                holder.setHorizontalText(R.id.hv_income, model.getInCome()).setHorizontalTextColor(R.id.hv_income, context.getResources().getColor(R.color.red));
            }
        } else {
            // An empty income clears the text and leaves the colour unchanged.
            holder.setHorizontalText(R.id.hv_income, "");
        }


        HorizontalItemView itemView = (HorizontalItemView) holder.getView(R.id.hv_income);
        // The flag value becomes the income item's left label and is set directly on the view.
        itemView.setLeftText(model.getFlag());

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_profit_info_list;
    }
}
