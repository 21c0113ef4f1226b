/*
 * Submits an agent number and a record id through DelRegisterWhiteModel.update; on success it
 * calls the view's onDeleteRegisterWhiteSuccess with the response. Only the agent number is
 * checked locally: an empty one shows a fixed error and sends nothing, while the id is passed on
 * unchecked. No loading indicator is shown, and the model field is replaced on every call.
 */
package com.albeza.albeza_v2.presenter.registerwhite;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.registerWhite.DelRegisterWhiteModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public final class DelRegisterWhitePresenter extends BasePresenter<DelRegisterWhiteView> implements Callbacks.PairSubmitCallback {
    private DelRegisterWhiteModel model;

    @Override
    public void onPairSubmit(@NonNull LifecycleOwner owner, @NonNull String agentNo, @NonNull String id) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号不能为空");
            return;
        }
        model = new DelRegisterWhiteModel(owner);
        model.update(agentNo, id, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String code, String response) {
                view.onDeleteRegisterWhiteSuccess(response);
            }
        });
    }
}
