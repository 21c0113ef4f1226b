/*
 * Sends merchantKey to merchant/wildcardMerList and parses the matching merchants into a list of
 * MerFilterInfo.DataBean. That list goes to the caller's SimpleCallback. Errors pass through
 * WildcardMerListErrorCallback, so both outcomes carry TAG.
 */
package com.albeza.albeza_v2.mvp.model.data;

import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ResultCallBackParse;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import rxhttp.wrapper.param.RxHttp;

public class WildcardMerListModel extends BaseModel implements ApiService.WithdrawText<List<MerFilterInfo.DataBean>> {
    /**
     * Shared with WildcardMerListErrorCallback so error reports use the same class-name label.
     */
    static final String TAG = WildcardMerListModel.class.getSimpleName();

    public WildcardMerListModel(LifecycleOwner host) {
        super(host);
    }

    @Override
    public void withdraw(String merchantKey, final BaseCallbacks.SimpleCallback<List<MerFilterInfo.DataBean>> resultCallBack) {
        if (resultCallBack == null) {
            // Stops with IllegalStateException before the request is built when no callback is
            // given.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The anonymous ResultCallBackParse subclass carries the List element type for parsing.
        // RxLife.asOnMain(this) delivers results on the main thread, bound to this model.
        RxHttp.postJson("merchant/wildcardMerList")
                .add("merchantKey", merchantKey)
                .asParser(new ResultCallBackParse<List<MerFilterInfo.DataBean>>() {
                })
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                            resultCallBack.onSuccess(TAG, data);
                        }
                        , new WildcardMerListErrorCallback(resultCallBack)
                );
    }
}
