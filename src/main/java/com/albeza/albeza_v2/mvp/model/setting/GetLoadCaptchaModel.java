/*
 * Fetches a captcha with a GET to setting/loadCaptcha keyed by a uuid, takes the raw OkHttp
 * Response instead of a parsed object, and hands its body to the callback on the main thread.
 * Failures go through GetLoadCaptchaErrorListener under the same TAG.
 */
package com.albeza.albeza_v2.mvp.model.setting;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import okhttp3.ResponseBody;

import rxhttp.wrapper.param.RxHttp;

/**
 * 获取图片验证码<br>
 */
public class GetLoadCaptchaModel extends BaseModel implements ApiService.ShowText<ResponseBody> {
    /**
     * Resolves to "GetLoadCaptchaModel"; the error listener reads it through package access.
     */
    static final String TAG = GetLoadCaptchaModel.class.getSimpleName();

    public GetLoadCaptchaModel(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void show(@NonNull String uuid, final BaseCallbacks.SimpleCallback<ResponseBody> resultCallBack) {
        // Throws before any network work if no callback is given.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // RxHttp.get sends the uuid as a query parameter, not as a body field.
        RxHttp.get("setting/loadCaptcha")
                .add("uuid", uuid)
                .asOkResponse()
                .as(RxLife.asOnMain(this))
                .subscribe(response-> {
                    // The value from response.body() goes to onSuccess as is; nothing here reads it.
                    ResponseBody body = response.body();
                    // The receiver must read or close this body, because OkHttp keeps the
                    // connection held until that happens.
                    resultCallBack.onSuccess(TAG, body);
                }, new GetLoadCaptchaErrorListener(resultCallBack));
    }
}
