package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

public class AreaListAdapter  extends AgentShareHolder<String> {

    public AreaListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(final ViewHolderWrapper holder, String model) {
        holder.setText(R.id.tv_area_msg,model);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind, so it stays correct after earlier
                // rows are removed.
                int position = holder.getPosition();
                removeItem(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_area_list;
    }
}
