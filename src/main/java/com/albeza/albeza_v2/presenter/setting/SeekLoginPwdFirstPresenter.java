/*
 * Submits a uuid, a type, a mobile number and a verification code through
 * SeekLoginPwdFirstModel.confirmQuad and passes the result object to a SeekLoginPwdFirstView. The
 * loading indicator is shown before the model is built and is hidden first in both callbacks, so
 * it is cleared whichever way the request ends. None of the four strings is checked here; they
 * reach the model as given.
 */
package com.albeza.albeza_v2.presenter.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.setting.SeekLoginPwdFirstModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public final class SeekLoginPwdFirstPresenter extends BasePresenter<SeekLoginPwdFirstView> implements Callbacks.FourStringCallback {

    private SeekLoginPwdFirstModel model;

    @Override
    public void onFourStrings(@NonNull LifecycleOwner owner, @NonNull String uuid, @NonNull String type, @NonNull String mobileNo, @NonNull String verifyCode) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new SeekLoginPwdFirstModel(owner);
        model.confirmQuad(uuid, type, mobileNo, verifyCode, new BaseCallbacks.SimpleCallback<SeekLoginPwdFirstResultInfo>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String code, SeekLoginPwdFirstResultInfo response) {
                view.hideLoading();
                view.showSeekLoginPwdFirst(response);
            }
        });
    }
}
