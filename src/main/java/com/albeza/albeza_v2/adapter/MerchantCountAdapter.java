package com.albeza.albeza_v2.adapter;

import android.content.Context;

import c.common.base.adapter.BaseListAdapter;
import c.common.base.adapter.ListViewHolder;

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
    public int getItemLayoutId() {
        return R.layout.view_left_right_text;
    }

    @Override
    public void convert(ListViewHolder holder, MerchantSearchProto.MerchantCount model) {
        holder.setText(R.id.tv_left, model.name);
        holder.setText(R.id.tv_right, model.count + "个商户");
    }
}
