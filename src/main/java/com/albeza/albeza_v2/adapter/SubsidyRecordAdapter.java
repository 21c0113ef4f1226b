/*
 * Binds subsidy records, each row showing the balance, type, time and detail text of one
 * SubsidiesDetail.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import app.rpc.ActivityCenterMessages.SubsidiesDetail;
import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import com.albeza.albeza_v2_kqb.R;

/**
 * 补贴划拨记录列表
 */
public class SubsidyRecordAdapter extends BaseListAdapter<SubsidiesDetail> {

    public SubsidyRecordAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subsidy_record;
    }

    @Override
    public void bindView(ListViewHolder holder, SubsidiesDetail model) {
        // A null record leaves the recycled row's old text in place.
        if (model == null)
            return;

        // The balance is prefixed with the ¥ sign, e.g. "12.50" shows as "¥12.50".
        holder.setText(R.id.tv_subsidy_balance, String.format("¥%s", model.balance));
        holder.setText(R.id.tv_subsidy_type, model.type);
        holder.setText(R.id.tv_subsidy_time, model.time);
        holder.setText(R.id.tv_subsidy_detailed, model.detailed);
    }
}
