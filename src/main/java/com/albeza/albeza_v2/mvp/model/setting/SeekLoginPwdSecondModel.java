/*
 * Posts seven strings, among them a token and both new-password fields, as a JSON body to
 * setting/seekLoginPwdSecond. The reply is parsed by asResultCallBack into a String, which is
 * delivered on the main thread. Errors are routed to SeekLoginPwdSecondErrorListener under the
 * same TAG.
 */
package com.albeza.albeza_v2.mvp.model.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 忘记登录密码step2<br>
 */
public class SeekLoginPwdSecondModel extends BaseModel implements ApiService.SubmitSeven<String> {
    /**
     * Its value is "SeekLoginPwdSecondModel", read by the matching error listener.
     */
    static final String TAG = SeekLoginPwdSecondModel.class.getSimpleName();

    public SeekLoginPwdSecondModel(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void submitSeven(@NonNull String uuid, @NonNull String type, @NonNull String mobileNo, @org.jetbrains.annotations.NotNull String token, @org.jetbrains.annotations.NotNull String agentNo, @org.jetbrains.annotations.NotNull String newLoginPwd, @org.jetbrains.annotations.NotNull String newConfirmLoginPwd, BaseCallbacks.SimpleCallback<String> resultCallBack) {
        // Only the callback is checked; none of the seven strings are checked here.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Each value goes under the key named after its parameter. The two password fields are
        // sent as given and are not compared in this class.
        RxHttp.postJson("setting/seekLoginPwdSecond")
                .add("uuid", uuid)
                .add("type", type)
                .add("mobileNo", mobileNo)
                .add("token", token)
                .add("agentNo", agentNo)
                .add("newLoginPwd", newLoginPwd)
                .add("newConfirmLoginPwd", newConfirmLoginPwd)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info->{
                    // The parsed string is forwarded unchanged as the success value.
                    resultCallBack.onSuccess(TAG, info);
                }, new SeekLoginPwdSecondErrorListener(resultCallBack));
    }
}
