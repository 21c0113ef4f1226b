/*
 * Submits seven strings, among them the uuid, token, agent number, and the new password with its
 * confirmation, through SeekLoginPwdSecondModel.submitSeven and reports to a
 * SeekLoginPwdSecondView. This presenter neither compares the two password values nor checks any
 * field; all seven reach the model as given. The loading indicator is shown before the request and
 * is hidden first in both callbacks.
 */
package com.albeza.albeza_v2.presenter.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.setting.SeekLoginPwdSecondModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public final class SeekLoginPwdSecondPresenter extends BasePresenter<SeekLoginPwdSecondView> implements Callbacks.SevenStringCallback {

    private SeekLoginPwdSecondModel model;

    @Override
    public void onSevenStrings(@NonNull LifecycleOwner owner, @NonNull String uuid, @NonNull String type, @NonNull String mobileNo, @org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String agentNo, @org.jetbrains.annotations.NotNull String newLoginPwd, @org.jetbrains.annotations.NotNull String newConfirmLoginPwd) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new SeekLoginPwdSecondModel(owner);
        model.submitSeven(uuid, type, mobileNo, token, agentNo, newLoginPwd, newConfirmLoginPwd, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String code, String response) {
                view.hideLoading();
                view.onResetLoginPwdSuccess(response);
            }
        });
    }
}
