/*
 * Posts a uuid, a type, a mobile number and a verify code as a JSON body to
 * setting/seekLoginPwdFirst. asResultCallBack parses the reply into a SeekLoginPwdFirstResultInfo,
 * which is passed on to onSuccess on the main thread. Failures arrive through
 * SeekLoginPwdFirstErrorListener under the same TAG.
 */
package com.albeza.albeza_v2.mvp.model.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 忘记登录密码step1<br>
 */
public class SeekLoginPwdFirstModel extends BaseModel implements ApiService.ConfirmQuad<SeekLoginPwdFirstResultInfo> {
    /**
     * Equals "SeekLoginPwdFirstModel" and is shared with the error listener in this package.
     */
    static final String TAG = SeekLoginPwdFirstModel.class.getSimpleName();

    public SeekLoginPwdFirstModel(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void confirmQuad(@NonNull String uuid, @NonNull String type, @NonNull String mobileNo, @NonNull String verifyCode, BaseCallbacks.SimpleCallback<SeekLoginPwdFirstResultInfo> resultCallBack) {
        // Rejects a null callback at once; the four strings are sent as given.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        RxHttp.postJson("setting/seekLoginPwdFirst")
                .add("uuid", uuid)
                .add("type", type)
                .add("mobileNo", mobileNo)
                .add("verifyCode", verifyCode)
                .asResultCallBack(SeekLoginPwdFirstResultInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info->{
                    // The parsed object goes to the caller as is, with no fields checked here.
                    resultCallBack.onSuccess(TAG, info);
                }, new SeekLoginPwdFirstErrorListener(resultCallBack));
    }
}
