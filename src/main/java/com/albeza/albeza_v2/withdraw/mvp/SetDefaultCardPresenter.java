/*
 * Passes a bank card id to SetDefaultCardModel through its remove method when onStringDetail
 * fires. It then reports the string response to SetDefaultCardView.showSetDefaultCardResult, or
 * the error text to showError. No loading indicator is toggled.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.model.withdraw.SetDefaultCardModel;
import com.albeza.albeza_v2.callback.Callbacks.StringDetailCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import org.jetbrains.annotations.NotNull;

public class SetDefaultCardPresenter extends BasePresenter<SetDefaultCardView> implements StringDetailCallback {
    private SetDefaultCardModel model;

    @Override
    public void onStringDetail(@NonNull LifecycleOwner owner, @NotNull String bankCardId) {
        if (!isViewAttached()) return;
        model = new SetDefaultCardModel(owner);
        // The model's remove call is the request that carries bankCardId, and its success string
        // is passed through without parsing.
        model.remove(bankCardId, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String action, String result) {
                view.showError(result);
            }

            @Override
            public void onSuccess(String action, String data) {
                view.showSetDefaultCardResult(data);
            }
        });
    }

}
