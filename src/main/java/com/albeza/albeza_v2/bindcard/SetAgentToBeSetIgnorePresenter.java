/*
 * Sends one string to SetAgentToBeSetIgnoreModel.parse and gives the string reply to a
 * SetAgentToBeSetIgnoreView. Entry is through onStringInt, which needs an attached view. Loading
 * is shown first and hidden in both callbacks. The type argument never reaches the model; it is
 * echoed back with a successful reply.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.SetAgentToBeSetIgnoreModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class SetAgentToBeSetIgnorePresenter extends BasePresenter<SetAgentToBeSetIgnoreView>
        implements Callbacks.StringIntCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private SetAgentToBeSetIgnoreModel model;

    @Override
    public void onStringInt(@NonNull LifecycleOwner owner, @NonNull String info, final int type) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new SetAgentToBeSetIgnoreModel(owner);
        model.parse(info, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, String response) {
                view.hideLoading();
                view.showSetToBeSetIgnoreResult(type, response);
            }
        });
    }
}
