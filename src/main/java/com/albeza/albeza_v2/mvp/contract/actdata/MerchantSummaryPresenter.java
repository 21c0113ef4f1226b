/*
 * Fetches the merchant summary for a query scope and shows the resulting DataBean. Loading is
 * shown before the request and hidden in both callbacks. The model is recreated on every call with
 * the caller's lifecycle owner.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerchantSummaryInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.MerchantSummaryModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class MerchantSummaryPresenter extends BasePresenter<MerchantSummaryView> implements Callbacks.StringDismissCallback {

    private MerchantSummaryModel merchantSummaryModel;

    @Override
    public void onStringDismiss(@NonNull LifecycleOwner o, @NonNull String queryScope) {

        // An unattached view ends the call before loading is shown or the request is made, so no
        // hide call is ever left pending.
        if (!isViewAttached()) return;

        view.showLoading();

        merchantSummaryModel = new MerchantSummaryModel(o);
        merchantSummaryModel.notify(queryScope, new BaseCallbacks.SimpleCallback<MerchantSummaryInfo.DataBean>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, MerchantSummaryInfo.DataBean response) {
                view.hideLoading();
                view.showMerchantSummary(response);
            }
        });
    }
}
