/*
 * Checks card binding and reports to a FunctionSwitchPageView: onEmpty creates a
 * CheckBindCardModel for the owner and calls sync. A successful call ignores the returned string
 * and only triggers onSwitchComplete; failures go to showError. No loading state is shown.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.CheckBindCardModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class CheckBindCardPresenter extends BasePresenter<FunctionSwitchPageView> implements Callbacks.EmptyCallback {

    private CheckBindCardModel checkBindCardModel;

    public CheckBindCardPresenter() {
    }

    @Override
    public void onEmpty(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;

        checkBindCardModel = new CheckBindCardModel(owner);
        checkBindCardModel.sync(new BaseCallbacks.SimpleCallback<String>() {

            @Override
            public void onError(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, String obj) {
                // The result string is not inspected, so any success response counts as complete.
                view.onSwitchComplete();
            }

        });

    }
}
