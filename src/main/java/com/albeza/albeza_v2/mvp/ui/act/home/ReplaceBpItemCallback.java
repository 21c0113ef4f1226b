/*
 * Handles a pick from the replaceable-product dropdown. It shows the chosen name in the update row
 * and stores the product id in that row's tag, where SubmitClickListener reads it as the target
 * product.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.TextUtils;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.util.DropDownPopups;

class ReplaceBpItemCallback implements DropDownPopups.ReplaceBpCallback {
    final UpdateBpClickListener listener;

    ReplaceBpItemCallback(final UpdateBpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReplaceBpSelected(int position, BpInfo.DataBean.CanReplaceBpListBean dataInfo) {
        String bpId = dataInfo.getBpId();
        String bpName = dataInfo.getBpName();
        // Names of 15 or more characters keep their first 15 plus an ellipsis.
        if (!TextUtils.isEmpty(bpName) && bpName.length() >= 15)
            bpName = bpName.substring(0, 15) + "...";
        listener.updateBpView.setCenterString(bpName).setTag(bpId);
    }
}
