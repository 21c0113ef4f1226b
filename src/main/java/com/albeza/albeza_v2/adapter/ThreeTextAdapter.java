/*
 * Binds a three-column row of left text, centre text and an amount followed by the 元 suffix.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import app.rpc.AgentRequest;

public class ThreeTextAdapter extends AgentShareHolder<AgentRequest.ThreeTextItem> {

    public ThreeTextAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_three_text;
    }

    @Override
    public void convert(ViewHolderWrapper helper, AgentRequest.ThreeTextItem model){

        helper.setText(R.id.tv_left,model.leftText);
        helper.setText(R.id.tv_center,model.centerText);
        // The amount is joined to the 元 suffix as it is, with no money formatting; for example
        // 12.5 shows as "12.5元".
        helper.setText(R.id.tv_right,model.rightAmount+ "元");
    }
}
