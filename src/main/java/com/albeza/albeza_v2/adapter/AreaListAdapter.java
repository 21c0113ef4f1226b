/*
 * Keeps an editable list of area strings, one row per area with a delete control. The public areas
 * field is the same list object as the base adapter's data, so add, clear and remove change the
 * shown rows in place and then redraw.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

public class AreaListAdapter  extends AgentShareHolder<String> {

    /** 已添加的区域 */
    public List<String> areas;

    public AreaListAdapter(Context context) {
        super(context);
        areas = dataList;
    }

    public void addArea(String area) {
        areas.add(area);
        notifyDataSetChanged();
    }

    public void clearAreas() {
        areas.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        areas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void convert(final ViewHolderWrapper holder, String model) {
        holder.setText(R.id.tv_area_msg,model);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when delete is tapped, not captured at bind, so a row still
                // removes its current index after earlier deletions have shifted it.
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
