/*
 * Loads one page of agent summary entries for a query scope and passes the DataBean list to the
 * view. Page number and page size arrive as strings and go to the model unchanged. The model is
 * rebuilt on each call with the caller's lifecycle owner. Loading is shown before the request and
 * hidden after either outcome.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.AgentSummaryModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class AgentSummaryPresenter extends BasePresenter<AgentSummaryView> implements Callbacks.TripleStringNotifyCallback {

    private AgentSummaryModel agentSummaryModel;
    @Override
    public void onTripleStringNotify(@NonNull LifecycleOwner o, @NonNull String pageNo, @NonNull String pageSize, @NonNull String queryScope) {

        // Skips the loading display and the request entirely when no view is attached.
        if(!isViewAttached()) return;

        view.showLoading();

        agentSummaryModel = new AgentSummaryModel(o);
        agentSummaryModel.bind(pageNo, pageSize, queryScope, new BaseCallbacks.SimpleCallback<List<AgentSummaryInfo.DataBean>>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, List<AgentSummaryInfo.DataBean> response) {
                view.hideLoading();
                view.showAgentSummary(response);
            }
        });
    }
}
