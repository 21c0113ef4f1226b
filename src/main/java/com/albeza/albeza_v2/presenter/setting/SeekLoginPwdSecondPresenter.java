package com.albeza.albeza_v2.presenter.setting;

import androidx.annotation.h0;
import androidx.lifecycle.i_2;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.setting.SeekLoginPwdSecondModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public final class SeekLoginPwdSecondPresenter extends BasePresenter<SeekLoginPwdSecondView> implements Callbacks.SevenStringCallback {

    private SeekLoginPwdSecondModel model;

    @Override
    public void onSevenStrings(@h0 i_2 owner, @h0 String uuid, @h0 String type, @h0 String mobileNo, @k.d.a.d_2 String token, @k.d.a.d_2 String agentNo, @k.d.a.d_2 String newLoginPwd, @k.d.a.d_2 String newConfirmLoginPwd) {
        if (!isViewAttached()) {
            return;
        }
        // Loading is hidden again in both callbacks.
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
