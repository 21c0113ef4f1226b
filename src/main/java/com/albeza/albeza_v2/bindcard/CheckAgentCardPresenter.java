/*
 * Sends an agent number to CheckAgentCardModel.start and gives the string reply to a
 * CheckAgentCardView. Entry is through onStringReady, which returns at once when no view is
 * attached. Loading is shown before the call and hidden in both callbacks, ahead of the error
 * message or the response.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.CheckAgentCardModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class CheckAgentCardPresenter extends BasePresenter<CheckAgentCardView>
        implements Callbacks.StringReadyCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private CheckAgentCardModel model;

    @Override
    public void onStringReady(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new CheckAgentCardModel(owner);
        model.start(agentNo, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, String response) {
                view.hideLoading();
                view.showAgentCardCheckResult(response);
            }
        });
    }
}
