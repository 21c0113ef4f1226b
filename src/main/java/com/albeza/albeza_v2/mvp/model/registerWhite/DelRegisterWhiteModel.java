/*
 * Posts an agent number and an entry id as a JSON body to registerWhite/delRegisterWhite, reads
 * the raw reply string and decides success from its flags. The callback receives either the server
 * message or, through DelRegisterWhiteErrorListener, the request error, always under TAG. The
 * subscription is bound to this model's lifecycle scope, and results arrive on the main thread.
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

public final class DelRegisterWhiteModel extends BaseModel implements ApiService.UpdatePair<String> {
    /**
     * Shared with the error listener through package access; it resolves to
     * "DelRegisterWhiteModel".
     */
    static final String TAG = DelRegisterWhiteModel.class.getSimpleName();

    public DelRegisterWhiteModel(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void update(@NonNull String agentNo, @NonNull String id, BaseCallbacks.SimpleCallback<String> resultCallBack) {
        // Checked first, so no request is sent that no one could receive.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        RxHttp.postJson("registerWhite/delRegisterWhite")
                .add("agentNo", agentNo)
                .add("id", id)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(json->{
                    // Throws JSONException if the body is not a JSON object.
                    JSONObject jsonObject = new JSONObject(json);
                    boolean success = jsonObject.optBoolean("success");
                    int code =  jsonObject.optInt("code");
                    String msg = jsonObject.optString("message");
                    // optBoolean also accepts the string "true", so
                    // {"success":false,"code":0,"data":"true"} still counts as success and passes
                    // its message, or an empty string if none, to onSuccess.
                    boolean dataState = jsonObject.optBoolean("data");
                    // success、code为200、data任一满足即视为成功
                    if (success || code == 200 || dataState) {
                        resultCallBack.onSuccess(TAG, msg);
                    } else {
                        resultCallBack.onError(TAG, msg);
                    }
                }, new DelRegisterWhiteErrorListener(resultCallBack));
    }
}
