/*
 * searchMap posts every entry of formBody as JSON fields to
 * agentLowerLevel/setBindingSettlementCard. The reply, parsed via asResultCallBack as a String,
 * goes to the callback under this class's TAG, and an error's message goes to onError with the
 * same tag.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SetBindingSettlementCardModel extends BaseModel implements ApiService.SearchMap<String> {

    static final String TAG = SetBindingSettlementCardModel.class.getSimpleName();

    public SetBindingSettlementCardModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void searchMap(@NonNull Map<String, String> formBody, SimpleCallback<String> resultCallBack) {
        // A null callback throws IllegalStateException before any request is sent.
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // The path has no placeholders, so all request data travels in formBody, and an empty map
        // adds no fields.
        RxHttp.postJson("agentLowerLevel/setBindingSettlementCard")
                .addAll(formBody)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> resultCallBack.onSuccess(TAG, s),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg()));
    }

}
