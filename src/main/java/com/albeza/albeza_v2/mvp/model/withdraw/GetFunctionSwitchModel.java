/*
 * Reads a function-switch flag by posting with no fields added. Unlike the typed models, it parses
 * the raw response text itself. The callback gets onSuccess only when the JSON's success field is
 * true, and onError with the server's message otherwise.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public final class GetFunctionSwitchModel extends BaseModel implements ApiService.ReloadAll<String> {

    static final String TAG= GetFunctionSwitchModel.class.getSimpleName();
    public GetFunctionSwitchModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void reload(SimpleCallback<String> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // asString keeps the whole response envelope, so the success and message fields can be
        // read directly below. The JSONObject constructor throws on text that is not a JSON
        // object, and that is not caught inside this lambda.
        RxHttp.postJson("profit/getFunctionSwitch")
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        result -> {
                            JSONObject jsonObject = new JSONObject(result);
                            // optBoolean yields false when the field is missing or not a boolean,
                            // so a response without success takes the error branch.
                            final boolean success = jsonObject.optBoolean("success");
                            final int code = jsonObject.optInt("code");
                            // optString yields an empty string when there is no message field, and
                            // onError then receives that.
                            final String message = jsonObject.optString("message");
                            // On success the flag itself ("true") is reported, otherwise the server message
                            if (success){
                                resultCallBack.onSuccess(TAG, String.valueOf(success));
                            }else {
                                resultCallBack.onError(TAG, message);
                            }
                        },
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
