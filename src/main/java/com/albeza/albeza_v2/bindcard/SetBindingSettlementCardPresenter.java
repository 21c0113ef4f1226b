/*
 * Binds a settlement card by passing a string parameter map to a lifecycle-bound model and
 * relaying the result to the view. Loading is shown before the request and hidden in both
 * callbacks, before the error message or the response string is shown.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.SetBindingSettlementCardModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

public final class SetBindingSettlementCardPresenter extends BasePresenter<SetBindingSettlementCardView> implements Callbacks.StringMapCallback {
    private SetBindingSettlementCardModel bindingModel;

    @Override
    public void onStringMap(@NonNull LifecycleOwner owner, @NonNull Map<String, String> params) {
        // Exits before showing loading or sending anything when no view is attached.
        if (!isViewAttached()) return;

        view.showLoading();

        bindingModel = new SetBindingSettlementCardModel(owner);
        bindingModel.searchMap(params, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, String response) {
                view.hideLoading();
                view.onBindSuccess(response);
            }
        });
    }
}
