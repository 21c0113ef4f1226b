/*
 * Passes one string to CheckbpServiceModel.invalidate and reports the ErrorTipMsgTotal reply to a
 * CheckbpServiceView. Entry is through onStringClose, which returns early without an attached
 * view. Loading is shown before the call and hidden in both callbacks, before the error message or
 * the reply reaches the view.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.CheckbpServiceModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class CheckbpServicePresenter extends BasePresenter<CheckbpServiceView>
        implements Callbacks.StringCloseCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private CheckbpServiceModel model;

    @Override
    public void onStringClose(@NonNull LifecycleOwner owner, @NonNull String info) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new CheckbpServiceModel(owner);
        model.invalidate(info, new BaseCallbacks.SimpleCallback<ErrorTipMsgTotal>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, ErrorTipMsgTotal response) {
                view.hideLoading();
                view.showCheckbpServiceResult(response);
            }
        });
    }
}
