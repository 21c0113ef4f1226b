/*
 * Submits an AddAgentInfo through AddAgentLowerLevelModel for an AddAgentLowerLevelView and
 * reports the outcome back to that view. Requests enter through onAgentInfo and run only while a
 * view is attached. The loading indicator is raised before the call and cleared in both callbacks,
 * before the error message or the ErrorTipMsgTotal is passed on.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AddAgentInfo;
import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.AddAgentLowerLevelModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class AddAgentLowerLevelPresenter extends BasePresenter<AddAgentLowerLevelView>
        implements Callbacks.AgentInfoCallback {

    /**
     * A fresh model bound to the caller's LifecycleOwner replaces this on every request.
     */
    private AddAgentLowerLevelModel model;

    @Override
    public void onAgentInfo(@NonNull LifecycleOwner owner, @NonNull AddAgentInfo info) {
        // With no view attached, nothing is shown and no request is sent.
        if (!isViewAttached()) return;
        view.showLoading();
        model = new AddAgentLowerLevelModel(owner);
        model.addAgent(info, new BaseCallbacks.SimpleCallback<ErrorTipMsgTotal>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, ErrorTipMsgTotal response) {
                view.hideLoading();
                view.showAddAgentResult(response);
            }
        });
    }
}
