/*
 * Fetches one page of InComeDetailInfo.DataBean rows for an agent and time unit and shows them on
 * the attached view. onIntTripleString first shows loading, then builds a new model for the owner
 * and calls authorize with the page number and both strings. On either outcome the callback hides
 * loading before it shows the error text or the list.
 */
package com.albeza.albeza_v2.presenter.detail;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.InComeDetailInfo;
import com.albeza.albeza_v2.mvp.model.detail.InComeDetailModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/**
 * 说明：收益统计->收益明细页面 P层
 */
public final class IncomeDetailPresenter extends BasePresenter<IncomeDetailView> implements Callbacks.IntTripleStringCallback {

    /**
     * Replaced on each request; it holds only the latest call's model.
     */
    private InComeDetailModel model;

    @Override
    public void onIntTripleString(@NonNull LifecycleOwner owner, int pageNo, @NonNull String agentNo, @NonNull String timeUnit) {
        if (!isViewAttached()) return;
        // Runs only after the attachment check and is matched by the hideLoading at the top of
        // each callback.
        view.showLoading();

        model = new InComeDetailModel(owner);
        model.authorize(pageNo,
                agentNo,
                timeUnit,
                new BaseCallbacks.SimpleCallback<List<InComeDetailInfo.DataBean>>() {
                    @Override
                    public void onError(String tag, String errorMsg) {
                        // Hiding comes before reporting, so the indicator is cleared on failure
                        // just as on success.
                        view.hideLoading();
                        view.showError(errorMsg);
                    }

                    @Override
                    public void onSuccess(String tag, List<InComeDetailInfo.DataBean> response) {
                        view.hideLoading();
                        view.showIncomeDetail(response);
                    }
                });

    }
}
