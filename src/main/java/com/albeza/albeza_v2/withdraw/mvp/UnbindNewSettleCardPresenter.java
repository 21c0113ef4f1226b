/*
 * Unbinds a settlement card by id: onStringNotify creates an UnbindNewSettleCardModel for the
 * owner, passes cardId to lookup, and forwards the returned string to showUnbindResult or the
 * error message to showError. It does not show or hide loading.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.UnbindNewSettleCardModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import org.jetbrains.annotations.NotNull;

public class UnbindNewSettleCardPresenter extends BasePresenter<UnbindNewSettleCardView> implements Callbacks.StringNotifyCallback {

    private UnbindNewSettleCardModel unbindCardModel;

    public UnbindNewSettleCardPresenter() {
    }

    @Override
    public void onStringNotify(@NonNull LifecycleOwner owner, @NotNull String cardId) {
        // Nothing is sent when no view is attached; the callbacks use view without a second check.
        if (!isViewAttached()) return;

        unbindCardModel = new UnbindNewSettleCardModel(owner);
        unbindCardModel.lookup(cardId,
                new BaseCallbacks.SimpleCallback<String>() {

                    @Override
                    public void onError(String tag, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, String stringBean) {
                        view.showUnbindResult(stringBean);
                    }
                });

    }
}
