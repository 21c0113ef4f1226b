/*
 * Loads one page of achievement detail rows: onIntStringTriple creates a ThreeDatasDetailModel for
 * the owner and calls route with the page number, page size, agent, team and time unit, then sends
 * the list to showDetail or the message to showError. Unlike the census presenter it never shows
 * or hides a loading state.
 */
package com.albeza.albeza_v2.mvp.contract2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.threedatas.ThreeDatasDetailModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class ThreeDatasDetailPresenter extends BasePresenter<ThreeDatasDetailView> implements Callbacks.IntStringTripleCallback {

    private ThreeDatasDetailModel threeDatasDetailModel;

    public ThreeDatasDetailPresenter() {
    }

    @Override
    public void onIntStringTriple(@NonNull LifecycleOwner owner, @NonNull int pageNo, @NonNull int pageSize, @NonNull String agentNo, String teamId, String timeUnit) {
        if (!isViewAttached()) return;

        // Each call replaces the stored model, so paging is driven entirely by the pageNo and
        // pageSize the caller passes in.
        threeDatasDetailModel = new ThreeDatasDetailModel(owner);
        threeDatasDetailModel.route(pageNo, pageSize, agentNo, teamId, timeUnit, new BaseCallbacks.SimpleCallback<List<AchievementDetailInfo.DataBean>>() {

            @Override
            public void onError(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, List<AchievementDetailInfo.DataBean> customerBeans) {
                view.showDetail(customerBeans);
            }

        });
    }
}
