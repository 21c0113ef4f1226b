/*
 * Fetches CurrentAgentInfo through GetBindingSettlementCardBeforeDataModel.stop, which takes no
 * arguments, and shows it on a CurrentAgentView. Entry is through onReady, which requires an
 * attached view. Loading is raised before the call and cleared in both callbacks, before the error
 * message or the agent info reaches the view.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.CurrentAgentInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.GetBindingSettlementCardBeforeDataModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class GetBindingSettlementCardBeforeDataPresenter extends BasePresenter<CurrentAgentView>
        implements Callbacks.ReadyCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private GetBindingSettlementCardBeforeDataModel model;

    @Override
    public void onReady(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new GetBindingSettlementCardBeforeDataModel(owner);
        model.stop(new BaseCallbacks.SimpleCallback<CurrentAgentInfo>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, CurrentAgentInfo response) {
                view.hideLoading();
                view.showCurrentAgent(response);
            }
        });
    }
}
