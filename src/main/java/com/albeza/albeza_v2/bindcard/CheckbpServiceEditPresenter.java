/*
 * Sends an agent number and a JSON list string to CheckbpServiceEditModel.register and reports the
 * ErrorTipMsgTotal result to a CheckbpServiceEditView. Entry is through onPairError, which
 * requires an attached view. Loading is shown before the request and cleared in both callbacks
 * before the error text or the result is passed on.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.CheckbpServiceEditModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class CheckbpServiceEditPresenter extends BasePresenter<CheckbpServiceEditView>
        implements Callbacks.PairErrorCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private CheckbpServiceEditModel model;

    @Override
    public void onPairError(@NonNull LifecycleOwner owner, @NonNull String agentNo, @NonNull String jsonBpList) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new CheckbpServiceEditModel(owner);
        // jsonBpList goes to the model exactly as received; this presenter neither parses nor
        // checks it.
        model.register(agentNo, jsonBpList, new BaseCallbacks.SimpleCallback<ErrorTipMsgTotal>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, ErrorTipMsgTotal response) {
                view.hideLoading();
                view.showCheckbpServiceEditResult(response);
            }
        });
    }
}
