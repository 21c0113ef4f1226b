/*
 * Binds each agent name item into the item_agentinfo row layout through the AgentShareHolder base,
 * which takes the row layout from getLayoutId and calls convert once per item.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

import app.rpc.TdResponse;

public class AgentInfoAdapter2 extends AgentShareHolder<TdResponse.AgentNameItem> {
    public AgentInfoAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agentinfo;
    }

    @Override
    public void convert(ViewHolderWrapper helper, TdResponse.AgentNameItem item) {
        if (item == null) return;
        String agentNo = item.agentNo;
        String agentName = item.agentName;
        // A null or empty name falls back to the agent number, so an unnamed agent still shows an
        // identifier.
        helper.setText(R.id.tv_agentName, TextUtils.isEmpty(agentName) ? agentNo : agentName);
    }
}
