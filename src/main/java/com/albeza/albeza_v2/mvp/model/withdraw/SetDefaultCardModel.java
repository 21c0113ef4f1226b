package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

/**
 * Makes one settlement card the default. cardId is the only field sent.
 */
public class SetDefaultCardModel extends BaseModel implements ApiService.RemoveText<String> {

    static final String TAG =SetDefaultCardModel.class.getSimpleName();
    public SetDefaultCardModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void remove(@NotNull String cardId, SimpleCallback<String> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Posts to defaultSettleCard. The server's result string is passed back unchanged, and
        // failures pass on only the error message.
        RxHttp.postJson("settleCard/defaultSettleCard")
                .add("cardId", cardId)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        result -> resultCallBack.onSuccess(TAG, result),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
