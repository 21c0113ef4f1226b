/*
 * Posts to agentLowerLevel/getBindingSettlementCardBeforeData with no arguments and parses the
 * reply via asResultCallBack into CurrentAgentInfo. The result is passed to the callback's
 * onSuccess tagged with TAG, and any error's message goes to onError with the same tag. The
 * subscription is scoped through RxLife with this model as the scope.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.CurrentAgentInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class GetBindingSettlementCardBeforeDataModel extends BaseModel implements ApiService.StopAll<CurrentAgentInfo> {

    static final String TAG = GetBindingSettlementCardBeforeDataModel.class.getSimpleName();

    public GetBindingSettlementCardBeforeDataModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void stop(SimpleCallback<CurrentAgentInfo> resultCallBack) {
        // A null callback throws IllegalStateException here, so no request is made without a
        // receiver.
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        RxHttp.postJson("agentLowerLevel/getBindingSettlementCardBeforeData")
                .asResultCallBack(CurrentAgentInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(currentAgentInfo -> resultCallBack.onSuccess(TAG, currentAgentInfo),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg()));
    }

}
