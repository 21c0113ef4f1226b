/*
 * Drives two independent requests for the data census screen: a mark explanation lookup by mark
 * type and a census query by agent number and query scope. Each request keeps its own model field
 * and rebuilds it on every call with the given lifecycle owner. Only the census query shows and
 * hides the loading indicator. The explanation lookup reports straight to showExplainOfMark or
 * showError.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DataCensusInfo;
import com.albeza.albeza_v2.bean.TipMsg;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.DataCensusModel;
import com.albeza.albeza_v2.mvp.model.home.ExplainOfMarkModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class DataCensusPresenter extends BasePresenter<DataCensusView> implements Callbacks.PairFinishCallback {

    private DataCensusModel dataCensusModel;

    private ExplainOfMarkModel explainOfMarkModel;

    @Override
    public void onStringBase(@NonNull LifecycleOwner o, String markType) {

        if (!isViewAttached()) return;

        explainOfMarkModel = new ExplainOfMarkModel(o);
        explainOfMarkModel.store(markType, new BaseCallbacks.SimpleCallback<TipMsg>() {
            @Override
            public void onError(String apiName, String msg) {

                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, TipMsg response) {

                view.showExplainOfMark(response);
            }
        });

    }

    @Override
    public void onPairFinish(@NonNull LifecycleOwner o, @NonNull String agentNo, @NonNull String queryScope) {

        if (!isViewAttached()) return;

        view.showLoading();

        // The model is rebuilt on each call, so a second census request replaces the model
        // reference held from the first.
        dataCensusModel = new DataCensusModel(o);

        dataCensusModel.transfer(agentNo, queryScope, new BaseCallbacks.SimpleCallback<DataCensusInfo.DataBean>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, DataCensusInfo.DataBean response) {
                view.hideLoading();
                view.showDataCensus(response);
            }
        });
    }
}
