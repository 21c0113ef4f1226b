/*
 * Binds each merchant search type into a row that shows an icon chosen by its code, plus its short
 * name and full name.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import common.ui.list.adapter.BaseListAdapter;
import common.ui.list.adapter.ListViewHolder;

import app.rpc.MerchantSearchProto;

import com.albeza.albeza_v2_kqb.R;

/**
 * 商户adapter
 */
public class MerchantListAdapter extends BaseListAdapter<MerchantSearchProto.SearchType> {

    public MerchantListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_listview_merchant;
    }

    @Override
    public void bindView(ListViewHolder holder, MerchantSearchProto.SearchType model) {
        // Codes "1" to "5" each pick their own drawable, and any other code falls back to the
        // "other" icon; for example, "3" shows active. equals is called on code, so code must be
        // non-null.
        if(model.code.equals("1")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.market);
        } else if(model.code.equals("2")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.first);
        } else if(model.code.equals("3")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.active);
        } else if(model.code.equals("4")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.ac);
        } else if(model.code.equals("5")) {
            holder.setImageResource(R.id.iv_icon, R.drawable.sleep);
        } else {
            holder.setImageResource(R.id.iv_icon, R.drawable.other);
        }
        holder.setText(R.id.tv_merchant_name, model.name);
        holder.setText(R.id.tv_all_name, model.allName);
    }
}
