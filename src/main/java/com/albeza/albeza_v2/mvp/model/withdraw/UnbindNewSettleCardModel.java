/*
 * Removes a settlement card. lookup posts the card id as JSON to settleCard/removeSettleCard and
 * reads the reply as a raw String. It then maps the reply's success flag to onSuccess or onError,
 * passing the server's message. Request failures go through UnbindCardErrorHandler. RxLife binds
 * the subscription to the owner's lifecycle and delivers results on the main thread.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 解除结算卡绑定接口
 */
public class UnbindNewSettleCardModel extends BaseModel implements ApiService.LookupText<String> {
    static final String TAG = UnbindNewSettleCardModel.class.getSimpleName();

    public UnbindNewSettleCardModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void lookup(@NotNull String cardId, final BaseCallbacks.SimpleCallback<String> callback) {
        // The callback is checked before any request is sent, because every result path needs it.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        RxHttp.postJson("settleCard/removeSettleCard")
                .add("cardId", cardId)
                .asClass(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    JSONObject jsonObject = new JSONObject(s);
                    // optBoolean yields false when the key is missing, so a reply of
                    // {"message":"x"} reaches onError with message x. A missing message gives the
                    // empty string.
                    boolean success = jsonObject.optBoolean("success");
                    String msg = jsonObject.optString("message");
                    if(success){
                        callback.onSuccess(TAG, msg);
                    }else{
                        callback.onError(TAG, msg);
                    }
                }, new UnbindCardErrorHandler(callback));
    }
}
