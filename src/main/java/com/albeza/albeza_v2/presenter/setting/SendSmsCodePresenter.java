/*
 * Sends a uuid, a type, a captcha, a mobile number and a template code through
 * SendSmsValidateCodeModel.apply and reports the outcome to a SendSmsCodeView. Errors go to the
 * view's own showSmsError rather than the general showError; success calls onSmsSent with the
 * response string. No loading indicator is shown and no field is checked here.
 */
package com.albeza.albeza_v2.presenter.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.setting.SendSmsValidateCodeModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public final class SendSmsCodePresenter extends BasePresenter<SendSmsCodeView> implements Callbacks.FiveStringCallback {

    private SendSmsValidateCodeModel model;

    @Override
    public void onFiveStrings(@NonNull LifecycleOwner owner, @NonNull String uuid, @NonNull String type, @NonNull String captcha, @org.jetbrains.annotations.NotNull String mobileNo, @org.jetbrains.annotations.NotNull String templateCode) {
        if (!isViewAttached()) {
            return;
        }
        model = new SendSmsValidateCodeModel(owner);
        model.apply(uuid, type, captcha, mobileNo, templateCode, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.showSmsError(errorMsg);
            }

            @Override
            public void onSuccess(String code, String response) {
                view.onSmsSent(response);
            }
        });
    }
}
