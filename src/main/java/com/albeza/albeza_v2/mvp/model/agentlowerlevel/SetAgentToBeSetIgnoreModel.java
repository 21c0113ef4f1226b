/*
 * parse sends agentNo as the single path segment of agentLowerLevel/setAgentToBeSetIgnore and
 * parses the reply via asResultCallBack as a String for the callback. An error reports its message
 * instead. Both outcomes use this class's TAG.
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

/**
 * 忽略待设置的下级
 */
public class SetAgentToBeSetIgnoreModel extends BaseModel implements ApiService.ParseText<String> {

    static final String TAG = SetAgentToBeSetIgnoreModel.class.getSimpleName();

    public SetAgentToBeSetIgnoreModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void parse(@NonNull String agentNo, SimpleCallback<String> resultCallBack) {
        // A null callback throws IllegalStateException before the request is built.
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // agentNo is formatted into the path as given, so "A100" posts to
        // agentLowerLevel/setAgentToBeSetIgnore/A100.
        RxHttp.postJson("agentLowerLevel/setAgentToBeSetIgnore/%s", agentNo)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> resultCallBack.onSuccess(TAG, s),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg()));
    }
}
