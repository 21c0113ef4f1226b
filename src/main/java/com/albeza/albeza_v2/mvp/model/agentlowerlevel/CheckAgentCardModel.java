/*
 * Posts a single accountCard string to agentLowerLevel/checkAgentCard and returns the String
 * result through the callback on the main thread; any request or parse failure goes to onError
 * under this class's tag.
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

public class CheckAgentCardModel extends BaseModel implements ApiService.StartText {

    final static String TAG = CheckAgentCardModel.class.getSimpleName();

    public CheckAgentCardModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * The callback is a raw SimpleCallback, so its success value is not type-checked here. A null
     * callback throws before the request is sent, and the text goes out unchanged as the only body
     * field.
     */
    @Override
    public void start(@NonNull String accountCard, SimpleCallback resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.postJson("agentLowerLevel/checkAgentCard")
                .add("accountCard", accountCard)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> resultCallBack.onSuccess(TAG, response),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
