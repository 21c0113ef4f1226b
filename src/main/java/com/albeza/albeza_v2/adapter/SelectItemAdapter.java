/*
 * Binds each SelectItem's name into tv_itemName. The caller passes both the data list and the row
 * layout id to SuperAdapter through the constructor.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class SelectItemAdapter extends SuperAdapter<SelectItem> {

    public SelectItemAdapter(Context context, List<SelectItem> mData, int mLayoutId) {
        super(context, mData, mLayoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, SelectItem selectItem) {
        holder.setText(R.id.tv_itemName,selectItem.getName());
    }
}
