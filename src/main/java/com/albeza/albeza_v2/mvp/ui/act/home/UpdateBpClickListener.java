/*
 * When the update row is tapped, it opens a dropdown of products that may replace the current one,
 * anchored to that row. A null or empty list shows an error instead, and a pick returns through
 * ReplaceBpItemCallback.
 */
package com.albeza.albeza_v2.mvp.ui.act.home;

import com.allen.library.SuperTextView;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.util.DropDownPopups;

import java.util.List;

class UpdateBpClickListener implements SuperTextView.OnSuperTextViewClickListener {
    final ReplaceBpDialogBinder binder;
    final SuperTextView updateBpView;

    UpdateBpClickListener(final ReplaceBpDialogBinder binder, final SuperTextView updateBpView) {
        this.binder = binder;
        this.updateBpView = updateBpView;
    }

    @Override
    public void onClickListener(SuperTextView v) {
        // Read on each tap, so it reflects the product last picked in the current row through
        // BpSelectCallback.
        List<BpInfo.DataBean.CanReplaceBpListBean> canReplaceBpList = binder.activity.canReplaceBpList;
        if (canReplaceBpList == null || canReplaceBpList.isEmpty()) {
            binder.activity.showError("暂无可更改业务产品");
        }
        else {
            DropDownPopups.showCanReplaceBpPopup(binder.activity,
                updateBpView, binder.activity.canReplaceBpList,
                new ReplaceBpItemCallback(this));
        }
    }
}
