/*
 * Lists trade query results, one per row. Time, merchant name, service name, sum, device and state
 * go into six left-right text views as given, with no formatting here.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.QueryResult;
import com.albeza.albeza_v2_kqb.R;

public class TradeQueryAdapter extends AgentShareHolder<QueryResult> {
	public TradeQueryAdapter(Context context) {
		super(context);
	}

	@Override
	public void convert(ViewHolderWrapper holder, QueryResult model) {
		holder.setLeftRightText(R.id.lrt_trade_time, model.getTradeTime());
		holder.setLeftRightText(R.id.lrt_trade_merchant_name, model.getName());
		holder.setLeftRightText(R.id.lrt_trade_service_name, model.getServiceName());
		holder.setLeftRightText(R.id.lrt_trade_sum, model.getSum());
		holder.setLeftRightText(R.id.lrt_trade_device, model.getDevice());
		holder.setLeftRightText(R.id.lrt_trade_state, model.getState());
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_trade_query_list;
	}
}
