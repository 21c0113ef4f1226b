/*
 * Binds select items to rows of a caller-chosen layout, writing only each item's name into the
 * tv_itemName view, which that layout must contain.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import com.albeza.albeza_v2.model.SelectItem;
import com.albeza.albeza_v2_kqb.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommonSelectAdapter extends SuperAdapter<SelectItem> {
    public CommonSelectAdapter(Context context, List<SelectItem> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, final int position, int itemViewType, SelectItem select) {
        holder.setText(R.id.tv_itemName, select.getName());
    }
}
