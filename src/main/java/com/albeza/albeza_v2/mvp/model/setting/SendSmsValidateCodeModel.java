/*
 * Posts a uuid, a type, a captcha answer, a mobile number and a template code as a JSON body to
 * setting/sendSmsValidateCode. asResultCallBack parses the reply into a String for onSuccess,
 * delivered on the main thread. Request errors go through SendSmsValidateCodeErrorListener under
 * the same TAG.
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
 * 短信发送接口<br>
 */
public class SendSmsValidateCodeModel extends BaseModel implements ApiService.ApplyQuint<String> {
    /**
     * Resolves to "SendSmsValidateCodeModel" and is read by the listener through package access.
     */
    static final String TAG = SendSmsValidateCodeModel.class.getSimpleName();

    public SendSmsValidateCodeModel(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void apply(@NonNull String uuid, @NonNull String type, @NonNull String captcha, @org.jetbrains.annotations.NotNull String mobileNo, @org.jetbrains.annotations.NotNull String templateCode, BaseCallbacks.SimpleCallback<String> resultCallBack) {
        // Guards the callback before the five fields are sent.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The uuid key here matches the one GetLoadCaptchaModel sends as a query parameter, while
        // captcha carries the user's answer.
        RxHttp.postJson("setting/sendSmsValidateCode")
                .add("uuid", uuid)
                .add("type", type)
                .add("captcha", captcha)
                .add("mobileNo", mobileNo)
                .add("templateCode", templateCode)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info->{
                    // Passes the parsed string through unchanged.
                    resultCallBack.onSuccess(TAG, info);
                }, new SendSmsValidateCodeErrorListener(resultCallBack));
    }
}
