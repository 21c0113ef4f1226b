/*
 * Sends an agent number to CheckAgentBaseModel.sign and hands the string reply to a
 * CheckAgentBaseView. Entry is through onStringError, which does nothing unless a view is
 * attached. Loading is shown first and hidden in both callbacks, before the error message or the
 * response reaches the view.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.CheckAgentBaseModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class CheckAgentBasePresenter extends BasePresenter<CheckAgentBaseView>
        implements Callbacks.StringErrorCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private CheckAgentBaseModel model;

    @Override
    public void onStringError(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new CheckAgentBaseModel(owner);
        model.sign(agentNo, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, String response) {
                view.hideLoading();
                view.showAgentBaseCheckResult(response);
            }
        });
    }
}
