/*
 * Lists app info entries by their label, one text row each.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;

import app.rpc.AppInfoBundleProto;

import lib.common.base.adapter.AgentShareHolder;
import lib.common.base.adapter.ViewHolderWrapper;

import com.albeza.albeza_v2_kqb.R;

public class QrCodeAdapter extends AgentShareHolder<AppInfoBundleProto.AppInfoEntry> {

    public QrCodeAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolderWrapper holder, AppInfoBundleProto.AppInfoEntry model) {
      // Only label is shown; no other field of the entry is used here.
      holder.setText(R.id.tv_qr_name,model.label);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_listview_qr_code;
    }
}
