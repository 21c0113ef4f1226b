/*
 * Binds each SurveyOrderInfoProto.Address into the ten text fields of item_dallot2. The view ids
 * name order fields, while the values come from the address fields set against them.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import app.rpc.SurveyOrderInfoProto;

import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.albeza_v2_kqb.R;

/**
 * 订单adapter
 */
public class OrderListAdapter extends BaseListAdapter<SurveyOrderInfoProto.Address> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dallot2;
    }

    @Override
    public void bindView(ListViewHolder helper, SurveyOrderInfoProto.Address item) {
        helper.setText(R.id.lrt_order_no, item.website);
        helper.setText(R.id.lrt_order_type, item.apartment);
        helper.setText(R.id.lrt_system_no, item.city);
        helper.setText(R.id.lrt_replystatus, item.state);
        helper.setText(R.id.lrt_processingstatus, item.postalCode);
        helper.setText(R.id.lrt_agent_no, item.country);
        // Latitude is the only value changed before display: it goes through
        // CardUtils.maskBankCardNo and fills the card number field.
        helper.setText(R.id.lrt_card_num, CardUtils.maskBankCardNo(item.latitude));
        helper.setText(R.id.lrt_tradestatus, item.longitude);
        helper.setText(R.id.lrt_senddate, item.timezone);
        helper.setText(R.id.lrt_end_date, item.phone);
    }
}
