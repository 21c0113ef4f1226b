/*
 * Posts an agent number and an ID card number as a JSON body to registerWhite/AddRegisterWhite and
 * reports the outcome through a SimpleCallback. The raw response string is parsed here rather than
 * by a typed parser. Request failures go to AddRegisterWhiteErrorListener, which reports under the
 * same TAG. RxLife.asOnMain ties the subscription to this model as its scope and delivers both
 * callbacks on the main thread.
 */
package com.albeza.albeza_v2.mvp.model.registerWhite;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public final class AddRegisterWhiteModel extends BaseModel implements ApiService.ValidatePair<String> {
    /**
     * Package-private so the error listener in this package can tag its reports the same way; its
     * value is the simple class name "AddRegisterWhiteModel".
     */
    static final String TAG = AddRegisterWhiteModel.class.getSimpleName();

    public AddRegisterWhiteModel(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void validate(@NonNull String agentNo, @NonNull String idCardNo, BaseCallbacks.SimpleCallback<String> resultCallBack) {
        // Fails before any request is built, while the @NonNull strings get no such runtime check.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        RxHttp.postJson("registerWhite/AddRegisterWhite")
                .add("agentNo", agentNo)
                .add("idCardNo", idCardNo)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json->{
                    // For a missing key, optBoolean returns false, optInt returns 0 and optString
                    // returns an empty string, so {"code":200} reaches onSuccess with an empty
                    // message, while {"code":500,"message":"x"} reaches onError with "x".
                    JSONObject jsonObject = new JSONObject(json);
                    boolean success = jsonObject.optBoolean("success");
                    int code =  jsonObject.optInt("code");
                    String msg = jsonObject.optString("message");
                    boolean dataState = jsonObject.optBoolean("data");

                    // success、code为200、data任一满足即视为成功
                    if (success || code==200 || dataState) {
                        resultCallBack.onSuccess(TAG, msg);
                    } else {
                        resultCallBack.onError(TAG, msg);
                    }
                }, new AddRegisterWhiteErrorListener(resultCallBack));
    }
}
