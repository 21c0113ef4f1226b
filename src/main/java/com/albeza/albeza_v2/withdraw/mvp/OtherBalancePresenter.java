/*
 * Queries a balance for the given agent number through GetOtherBlanceModel when onStringAction
 * fires. It forwards the returned data bean to OtherBalanceView, or the error text to showError.
 * Unlike the card-list presenter, it does not call showLoading or hideLoading.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.GetOtherBalanceRsBean;
import com.albeza.albeza_v2.mvp.model.withdraw.GetOtherBlanceModel;
import com.albeza.albeza_v2.callback.Callbacks.StringActionCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class OtherBalancePresenter extends BasePresenter<OtherBalanceView> implements StringActionCallback {
    private GetOtherBlanceModel model;

    @Override
    public void onStringAction(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        // A detached view makes this call a no-op: no model is built and no search is sent.
        if (!isViewAttached()) return;
        model = new GetOtherBlanceModel(owner);
        model.search(agentNo, new BaseCallbacks.SimpleCallback<GetOtherBalanceRsBean.DataBean>() {

            @Override
            public void onError(String action, String result) {
                view.showError(result);
            }

            @Override
            public void onSuccess(String action, GetOtherBalanceRsBean.DataBean data) {
                view.showOtherBalance(data);
            }
        });
    }
}
