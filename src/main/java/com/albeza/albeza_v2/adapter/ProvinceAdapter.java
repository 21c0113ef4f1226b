/*
 * Lists province names as plain strings, writing each one into the single text view of the
 * province row layout; no click handling or selection state is kept here.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

public class ProvinceAdapter extends AgentShareHolder<String> {
    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper viewHolder, String itemData) {
        viewHolder.setText(R.id.tv_province,itemData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_province_list;
    }
}
