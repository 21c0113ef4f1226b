/*
 * Binds each merchant count into a left/right text row: the name on the left, and the count with a
 * merchant suffix on the right, so 12 becomes "12个商户".
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import app.rpc.MerchantSearchProto;

import com.albeza.albeza_v2_kqb.R;

/**
 * 商户人数adapter
 */
public class MerchantCountAdapter extends BaseListAdapter<MerchantSearchProto.MerchantCount> {

    public MerchantCountAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_left_right_text;
    }

    @Override
    public void bindView(ListViewHolder holder, MerchantSearchProto.MerchantCount model) {
        holder.setText(R.id.tv_left, model.name);
        holder.setText(R.id.tv_right, model.count + "个商户");
    }
}
