/*
 * Fetches activity data for an agent number and query scope and hands the resulting
 * ActDataQueryInfo to the view. Each request rebuilds the model with the caller's lifecycle owner.
 * Loading is shown first and hidden in whichever callback fires, before either the error message
 * or the data is delivered.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ActDataQueryInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.ActDataTypeModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class ActDataTypePresenter extends BasePresenter<ActDataTypeView> implements Callbacks.PairReportCallback {

    private ActDataTypeModel actDataTypeModel;

    @Override
    public void onPairReport(@NonNull LifecycleOwner o, @NonNull String agentNo, @NonNull String queryScope) {

        // No attached view means no loading indicator and no request.
        if (!isViewAttached()) return;

        view.showLoading();

        actDataTypeModel = new ActDataTypeModel(o);
        actDataTypeModel.pay(agentNo, queryScope, new BaseCallbacks.SimpleCallback<ActDataQueryInfo>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, ActDataQueryInfo response) {
                view.hideLoading();
                view.showActDataType(response);
            }
        });
    }
}
