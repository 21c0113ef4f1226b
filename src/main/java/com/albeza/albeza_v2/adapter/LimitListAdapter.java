/*
 * Renders one service limit rule. The card-type and service-time codes become Chinese labels, and
 * five limit figures are written into edit fields after formatting with MoneyUtils.formatAmount.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.util.MoneyUtils;
import com.albeza.albeza_v2_kqb.R;

public class LimitListAdapter extends AgentShareHolder<LimitInfo> {

    public LimitListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_service_limit_list;
    }

    @Override
    public void convert(ViewHolderWrapper holder, LimitInfo item) {
        holder.setLeftRightText(R.id.lrt_limit_name, item.getServiceName());
        String cardType = "";
        // The card type maps "0" to no limit and "1" to credit card. Any other value, null
        // included, falls through to debit card.
        if ("0".equals(item.getCardType())) {
            cardType = "不限";
        } else if ("1".equals(item.getCardType())) {
            cardType = "信用卡";
        } else {
            cardType = "储蓄卡";
        }
        holder.setLeftRightText(R.id.lrt_limit_card_type, cardType);
        String limitType = "";
        // Only "0", "1" and "2" map to labels. Any other service time leaves limitType as "", so
        // the row shows empty text.
        if ("0".equals(item.getServiceTime())) {
            limitType = "不限";
        } else if ("1".equals(item.getServiceTime())) {
            limitType = "工作日";
        } else if ("2".equals(item.getServiceTime())) {
            limitType = "节假日";
        }
        holder.setLeftRightText(R.id.lrt_limit_time, limitType);
        holder.setEditText(R.id.et_limit_minimum_amount, MoneyUtils.formatAmount(item.getMinAmount()), false);// 最低金额
        holder.setEditText(R.id.et_limit_single_largest, MoneyUtils.formatAmount(item.getCountAmount()), false);// 单笔最大金额
        holder.setEditText(R.id.et_limit_single_day_largest, MoneyUtils.formatAmount(item.getDayAmount()), false);// 单日最大累计金额
        holder.setEditText(R.id.et_limit_day_card_largest, MoneyUtils.formatAmount(item.getDayCardAmount()), false);// 单卡日最大累计金额
        holder.setEditText(R.id.et_limit_day_card_largest_count, MoneyUtils.formatAmount(item.getDayCardConut()), false);// 单卡日最大累计笔数
    }
}
