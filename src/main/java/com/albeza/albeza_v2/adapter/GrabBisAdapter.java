/*
 * Fills each row of item_grab_bis_list with a GrabBisInfo's device, order number and title as
 * plain text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.GrabBisInfo;
import com.albeza.albeza_v2_kqb.R;

/**
 * 抢单
 */
public class GrabBisAdapter extends AgentShareHolder<GrabBisInfo> {
    public GrabBisAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_grab_bis_list;
    }

    @Override
    public void convert(ViewHolderWrapper holder, GrabBisInfo model) {
        // There is no null check here, so every model in the list must be non-null.
        holder.setText(R.id.tv_grab_device, model.getDevice());
        holder.setText(R.id.tv_grab_orderNo, model.getOrderNo());
        holder.setText(R.id.tv_grab_title, model.getTitle());
    }
}
