/*
 * Fetches agent census statistics: onSixStringNotify shows the view's loading state, creates a
 * ThreeDatasAgentCensusModel for the owner and calls exchange with the agent, team, time unit,
 * time string and ordering type. Both callback paths hide the loading state before showing either
 * the DataBean list or the error message, so the spinner is cleared whichever callback the model
 * invokes.
 */
package com.albeza.albeza_v2.mvp.contract2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.threedatas.ThreeDatasAgentCensusModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class ThreeDatasAgentCensusPresenter extends BasePresenter<ThreeDatasAgentCensusView> implements Callbacks.SixStringNotifyCallback {

    private ThreeDatasAgentCensusModel agentCensusModel;

    public ThreeDatasAgentCensusPresenter() {
    }

    @Override
    public void onSixStringNotify(@NonNull LifecycleOwner owner, String agentNo, String teamId, String timeUnit, @NonNull String timeStr, @NonNull String orderByType) {
        if (!isViewAttached()) return;

        view.showLoading();

        // A new model is built on every call and replaces the field, so the field only ever holds
        // the model of the latest request.
        agentCensusModel = new ThreeDatasAgentCensusModel(owner);
        //查询业绩统计
        agentCensusModel.exchange(agentNo, teamId, timeUnit, timeStr, orderByType,
                new BaseCallbacks.SimpleCallback<List<AchievementDetailInfo.DataBean>>() {

                    @Override
                    public void onError(String tag, String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, List<AchievementDetailInfo.DataBean> obj) {
                        view.hideLoading();
                        view.showAgentCensus(obj);
                    }
                });
    }
}
