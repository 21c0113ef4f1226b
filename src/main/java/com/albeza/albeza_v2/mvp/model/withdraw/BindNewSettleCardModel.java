/*
 * Submits a new settlement card by posting a map built by the caller as JSON. It reports the
 * server's String result or the error message to the callback.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class BindNewSettleCardModel extends BaseModel implements ApiService.UpdateMap<String> {

    static final String TAG = BindNewSettleCardModel.class.getSimpleName();
    public BindNewSettleCardModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void updateMap(Map<String, Object> params, SimpleCallback<String> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Every entry in params becomes a body field, so the caller decides the field names and
        // values. Nothing is checked or added here.
        RxHttp.postJson("settleCard/saveAgentSettleCard")
                .addAll(params)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        result -> resultCallBack.onSuccess(TAG, result),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
