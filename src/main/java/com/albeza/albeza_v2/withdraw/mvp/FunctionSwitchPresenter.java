/*
 * Fetches a string result through GetFunctionSwitchModel when onComplete is invoked, and hands it
 * to the attached FunctionSwitchView or hands the error text to showError. No loading indicator is
 * shown for this request.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.model.withdraw.GetFunctionSwitchModel;
import com.albeza.albeza_v2.callback.Callbacks.CompleteCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class FunctionSwitchPresenter extends BasePresenter<FunctionSwitchView> implements CompleteCallback {
    private GetFunctionSwitchModel model;

    @Override
    public void onComplete(@NonNull LifecycleOwner lifecycleOwner) {
        // When no view is attached, this returns before a model is created, so no request is made.
        if (!isViewAttached()) return;
        model = new GetFunctionSwitchModel(lifecycleOwner);
        model.reload(new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String action, String result) {
                view.showError(result);
            }

            @Override
            public void onSuccess(String action, String data) {
                view.showFunctionSwitch(data);
            }
        });
    }
}
