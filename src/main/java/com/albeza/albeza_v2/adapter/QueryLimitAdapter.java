/*
 * Shows transaction limit records, one row per QueryLimitInfo, writing each field into a labeled
 * left-right text view. Amount fields get a currency unit appended, and the daily count gets a
 * count unit.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import app.rpc.MerchantProto.QueryLimitInfo;

public class QueryLimitAdapter extends AgentShareHolder<QueryLimitInfo>  {

    public QueryLimitAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper viewHolder, QueryLimitInfo itemData) {
        viewHolder.setLeftRightText(R.id.lrt_query_limit_name, itemData.serviceName);
        viewHolder.setLeftRightText(R.id.lrt_query_limit_card_type, itemData.cardType);
        // Amounts are shown as received; the only change is the appended unit.
        viewHolder.setLeftRightText(R.id.lrt_limit_single_minimum, itemData.singleMin + "元");
        viewHolder.setLeftRightText(R.id.lrt_query_limit_time, itemData.serviceTime);
        viewHolder.setLeftRightText(R.id.lrt_limit_single_largest, itemData.singleMax + "元");
        viewHolder.setLeftRightText(R.id.lrt_limit_single_day_largest, itemData.singleDayMax + "元");
        viewHolder.setLeftRightText(R.id.lrt_limit_day_card_largest, itemData.dayCardMax + "元");
        // The count row uses the count unit instead of the currency unit.
        viewHolder.setLeftRightText(R.id.lrt_limit_day_card_largest_count, itemData.dayCardMaxCount + "笔");

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_into_query_limit;
    }
}
