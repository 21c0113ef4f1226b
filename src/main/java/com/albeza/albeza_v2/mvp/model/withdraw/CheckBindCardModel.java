/*
 * Asks the server whether a settlement card can be saved, using a JSON POST that adds no fields.
 * The answer comes back as a String through the callback.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class CheckBindCardModel extends BaseModel implements ApiService.SyncAll<String> {

    static final String TAG =  CheckBindCardModel.class.getSimpleName();
    public CheckBindCardModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void sync(SimpleCallback<String> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The answer string is passed on unchanged, and the callback interprets it. Errors arrive
        // as the library's message text.
        RxHttp.postJson("settleCard/canSaveSettleCard")
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        result -> resultCallBack.onSuccess(TAG, result),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
