/*
 * Asks the server to explain a mark type with a JSON POST and returns the parsed TipMsg through a
 * SimpleCallback. store checks the callback, adds markType to the body, and subscribes with a
 * success lambda and an ExplainOfMarkErrorHandler. Both use tag.
 */
package com.albeza.albeza_v2.mvp.model.home;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.TipMsg;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class ExplainOfMarkModel extends BaseModel implements ApiService.StoreText<TipMsg> {

    static final String tag = ExplainOfMarkModel.class.getSimpleName();

    public ExplainOfMarkModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void store(String markType, final SimpleCallback<TipMsg> resultCallBack) {
        //resultCallBack must not be null
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Only the callback is checked, so markType goes into the body as passed, null or empty
        // included.
        RxHttp.postJson("index/explainOfMark")
                .add("markType",markType)
                .asResultCallBack(TipMsg.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(tag, result),
                        new ExplainOfMarkErrorHandler(resultCallBack));
    }

}
