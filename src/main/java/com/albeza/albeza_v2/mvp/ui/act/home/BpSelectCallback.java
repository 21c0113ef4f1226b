/*
 * Handles a pick from the current-product dropdown in the replace dialog. It shows the chosen
 * product's name in the current row and keeps its id in the row's tag. It also swaps in that
 * product's replaceable list on the activity, so the next update-row popup offers those choices.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import android.text.TextUtils;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.util.DropDownPopups;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.utils.ListUtils;

class BpSelectCallback implements DropDownPopups.BpCallback {
    final CurrentBpClickListener listener;

    BpSelectCallback(final CurrentBpClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBpSelected(int position, BpInfo.DataBean dataInfo) {
        String bpId = dataInfo.getBpId();
        String bpName = dataInfo.getBpName();
        // This must run before the colour check below, which reads this new list; a null or empty
        // list picks the other colour.
        listener.binder.activity.canReplaceBpList = dataInfo.getCanReplaceBpList();
        // Names of 15 or more characters keep their first 15 plus an ellipsis, so a 20-character
        // name shows as 18 characters.
        if (!TextUtils.isEmpty(bpName) && bpName.length() >= 15)
            bpName = bpName.substring(0, 15) + "...";
        listener.currentBpView.setCenterString(bpName).setTag(bpId);
        if (ListUtils.isEmpty(listener.binder.activity.canReplaceBpList))
            listener.updateBpView.setCenterTextColor(listener.binder.activity.getResources().
                    getColor(R.color.unify_text_color6));
        else
            listener.updateBpView.setCenterTextColor(listener.binder.activity.getResources().
                    getColor(R.color.gray_txt_color_1));

    }
}
