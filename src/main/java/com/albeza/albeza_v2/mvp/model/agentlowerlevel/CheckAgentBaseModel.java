/*
 * Sends one agentInfo string to agentLowerLevel/checkAgentBase and hands the String result to the
 * caller's callback on the main thread, tagged with this class name; failures reach onError with
 * their error message.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class CheckAgentBaseModel extends BaseModel implements ApiService.SignText<String> {

    final static String TAG = CheckAgentBaseModel.class.getSimpleName();

    public CheckAgentBaseModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void sign(@NonNull String agentInfo, SimpleCallback<String> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The body is a JSON object whose only key, agentInfo, holds the given text unchanged; the
        // null check above runs first because the callback is the only way the outcome is
        // reported.
        RxHttp.postJson("agentLowerLevel/checkAgentBase")
                .add("agentInfo", agentInfo)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> resultCallBack.onSuccess(TAG, response),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
