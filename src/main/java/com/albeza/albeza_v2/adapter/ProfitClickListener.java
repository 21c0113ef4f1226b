/*
 * Handles a tap on a profit card by opening ShareProfitSettingDialog and preselecting the row's
 * current profit type, if it has one. It then attaches a ProfitDialogListener that writes the
 * confirmed choice back, keeping the adapter, model and holder so that handler can reach them.
 */
package com.albeza.albeza_v2.adapter;

import android.text.TextUtils;
import android.view.View;

import common.ui.list.adapter.ListViewHolder;

import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.view.ShareProfitSettingDialog;

class ProfitClickListener implements View.OnClickListener {
    final AgentProfitAdapter2 adapter;
    final AgentProfitInfo model;
    final ListViewHolder holder;

    ProfitClickListener(final AgentProfitAdapter2 adapter, final AgentProfitInfo model, final ListViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ShareProfitSettingDialog dialog = new ShareProfitSettingDialog(adapter.context);
        //  设置默认显示
        dialog.show();
        // An empty type leaves the dialog's default selection.
        if (!TextUtils.isEmpty(model.getProfitType())) {
            dialog.selectType(model.getProfitType());
        }

        dialog.setOnConfirmListener(new ProfitDialogListener(this, dialog));

    }
}
