/*
 * Binds one popup option row. The name is coloured by the item's checked flag, and the subtitle is
 * shown only when it has text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2.model.DataInfo;
import com.albeza.albeza_v2_kqb.R;

public class DataPopupAdapter extends AgentShareHolder<DataInfo> {

    public DataPopupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_item_data;
    }

    @Override
    public void convert(ViewHolderWrapper holder, DataInfo item) {
        boolean checked = item.isChecked();
        holder.setText(R.id.tv_dataName, item.getDataName());
        // Both branches set a colour, so a reused row never keeps the highlight of an item bound
        // to it earlier.
        if (checked){
            holder.setTextColor(R.id.tv_dataName, context.getResources().getColor(R.color.unify_text_color15));
        } else {
            holder.setTextColor(R.id.tv_dataName, context.getResources().getColor(R.color.unify_text_color4));
        }
        TextView tv_subDateName = (TextView) holder.getView(R.id.tv_subDataName);
        // An empty subtitle collapses its view with GONE. The else branch restores VISIBLE,
        // because a recycled view may have been hidden by a previous item.
        if (TextUtils.isEmpty(item.getSubDataName())){
            tv_subDateName.setVisibility(View.GONE);
        } else {
            tv_subDateName.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_subDataName, item.getSubDataName());
        }
    }

}
