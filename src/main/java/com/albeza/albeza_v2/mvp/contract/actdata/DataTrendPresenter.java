/*
 * Fetches trend data for an agent number and query scope and shows the resulting
 * DataTrendInfo.DataBean. Loading is displayed before the request and hidden in both callbacks.
 * The model is recreated on each call with the caller's lifecycle owner.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.DataTrendModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class DataTrendPresenter extends BasePresenter<DataTrendView> implements Callbacks.PairDisableCallback {

    private DataTrendModel dataTrendModel;

    @Override
    public void onPairDisable(@NonNull LifecycleOwner o, @NonNull String agentNo, @NonNull String queryScope) {

        // Returns before showing loading or starting the request if no view is attached, so there
        // is nothing to hide afterwards.
        if (!isViewAttached()) return;

        view.showLoading();

        dataTrendModel = new DataTrendModel(o);
        dataTrendModel.invoke(agentNo, queryScope, new BaseCallbacks.SimpleCallback<DataTrendInfo.DataBean>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, DataTrendInfo.DataBean response) {
                view.hideLoading();
                view.showDataTrend(response);
            }
        });
    }
}
