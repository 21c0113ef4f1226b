/*
 * Pages through the agent list with an optional keyword: onIntString creates a
 * ThreeDatasListAgentModel bound to the owner, calls sort with pageNo, pageSize and keyword, and
 * forwards the ListAgentInfo.DataBean list to showAgentList or the error text to showError. No
 * loading state is shown.
 */
package com.albeza.albeza_v2.mvp.contract2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.threedatas.ThreeDatasListAgentModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class ThreeDatasListAgentPresenter extends BasePresenter<ThreeDatasListAgentView> implements Callbacks.IntStringCallback {

    private ThreeDatasListAgentModel listAgentModel;

    public ThreeDatasListAgentPresenter() {
    }

    @Override
    public void onIntString(@NonNull LifecycleOwner owner, @NonNull int pageNo, @NonNull int pageSize, String keyword) {
        // Skips the request entirely when isViewAttached() is false; the callbacks then use view
        // without a second check.
        if (!isViewAttached()) return;

        listAgentModel = new ThreeDatasListAgentModel(owner);
        listAgentModel.sort(pageNo, pageSize, keyword,
                new BaseCallbacks.SimpleCallback<List<ListAgentInfo.DataBean>>() {

                    @Override
                    public void onError(String tag, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, List<ListAgentInfo.DataBean> obj) {
                        view.showAgentList(obj);
                    }
                });

    }
}
