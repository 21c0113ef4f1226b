/*
 * Posts select_type as JSON to data/viewIncomeTrend, parses the reply into a list of
 * IncomeTrendInfo.DataBean and passes it to the caller's SimpleCallback. Failures go through
 * IncomeTrendErrorCallback, so success and error both carry TAG.
 */
package com.albeza.albeza_v2.mvp.model.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.IncomeTrendInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ResultCallBackParse;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class IncomeTrendModel extends BaseModel implements ApiService.ReceiveText<List<IncomeTrendInfo.DataBean>> {
    /**
     * Package-private so IncomeTrendErrorCallback can label errors the same way. It comes from the
     * class name, so renaming the class changes the label.
     */
    static final String TAG = IncomeTrendModel.class.getSimpleName();

    public IncomeTrendModel(LifecycleOwner host) {
        super(host);
    }

    @Override
    public void receive(@NonNull String selectType, BaseCallbacks.SimpleCallback<List<IncomeTrendInfo.DataBean>> resultCallBack) {
        // Fails before any request is built, rather than surfacing later inside the subscribe
        // handlers.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The empty braces make an anonymous parser subclass so the List element type is available
        // for parsing. RxLife.asOnMain(this) delivers results on the main thread, bound to this
        // model.
        RxHttp.postJson("data/viewIncomeTrend")
                .add("select_type", selectType)
                .asParser(new ResultCallBackParse<List<IncomeTrendInfo.DataBean>>() {
                })
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                            resultCallBack.onSuccess(TAG, data);
                        }
                        , new IncomeTrendErrorCallback(resultCallBack)
                );
    }
}
