/*
 * Requests one page of AchievementDetailInfo.DataBean rows for an agent and passes the result to
 * the attached view. Each onIntQuadString call builds a fresh model from the lifecycle owner and
 * forwards the page number and three query strings to ship. The asynchronous result then goes
 * either to showError or to showAchievementDetail. This presenter never shows or hides a loading
 * indicator.
 */
package com.albeza.albeza_v2.presenter.detail;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.mvp.model.detail.AchievementDetailModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/**
 * 说明：交易量统计明细页面 P层
 */
public final class AchievementDetailPresenter extends BasePresenter<AchievementDetailView> implements Callbacks.IntQuadStringCallback {

    /**
     * Overwritten on every request, so it only refers to the model created by the most recent
     * call.
     */
    private AchievementDetailModel model;

    @Override
    public void onIntQuadString(@NonNull LifecycleOwner owner,
            int pageNo,
            @NonNull String agentNo,
            @NonNull String queryScope,
            @NonNull String timeUnit) {
        // Without an attached view nothing is requested, because both callbacks below write
        // directly to view.
        if (!isViewAttached()) return;

        // A new model per call takes the current owner; any earlier instance is simply dropped
        // from the field.
        model = new AchievementDetailModel(owner);

        model.ship(pageNo,
                agentNo,
                queryScope,
                timeUnit,
                new BaseCallbacks.SimpleCallback<List<AchievementDetailInfo.DataBean>>() {
                    @Override
                    public void onError(String tag, String errorMsg) {
                        view.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String tag, List<AchievementDetailInfo.DataBean> response) {
                        view.showAchievementDetail(response);
                    }
                });
    }
}
