/*
 * Shows one row per map, with its "date" value on the left and its "money" value on the right; a
 * missing key yields null text.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import java.util.Map;

public class HorizontalItemAdapter extends AgentShareHolder<Map<String, String>> {

    public HorizontalItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper holder, Map<String, String> model) {
        holder.setText(R.id.tv_hiv_leftText, model.get("date"));
        holder.setText(R.id.tv_hiv_rightText,model.get("money"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_horizontal_itemview;
    }
}
