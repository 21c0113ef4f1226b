/*
 * Loads trend data for an agent and team into the DataTrendView contract from the actdata package:
 * onPairNotify shows loading, creates a ThreeDatasTrendModel for the owner and calls assign with
 * agentNo then teamId. Each callback hides loading before calling showDataTrend with the single
 * DataBean or showError with the message.
 */
package com.albeza.albeza_v2.mvp.contract2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.contract.actdata.DataTrendView;
import com.albeza.albeza_v2.mvp.model.threedatas.ThreeDatasTrendModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

/**
 * 代理商三度趋势
 */
public class ThreeDatasTrendPresenter extends BasePresenter<DataTrendView> implements Callbacks.PairNotifyCallback {

    private ThreeDatasTrendModel trendModel;

    public ThreeDatasTrendPresenter() {}

    @Override
    public void onPairNotify(@NonNull LifecycleOwner owner, @NonNull String agentNo, @NonNull String teamId) {
        if (!isViewAttached()) return;

        // Shown only after the attach check passes, so a detached presenter never raises a loading
        // state that no callback would clear.
        view.showLoading();

        trendModel = new ThreeDatasTrendModel(owner);
        //查询数据
        trendModel.assign(agentNo, teamId,
                new BaseCallbacks.SimpleCallback<DataTrendInfo.DataBean>() {

                    @Override
                    public void onError(String tag, String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, DataTrendInfo.DataBean dataBean) {
                        view.hideLoading();
                        view.showDataTrend(dataBean);
                    }
                });
    }
}
