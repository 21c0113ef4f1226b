/*
 * Posts queryScope to merchant/merchantSummary and reads the whole reply as MerchantSummaryInfo.
 * It then hands only its data part to the caller's SimpleCallback. Failures are reported through
 * MerchantSummaryErrorCallback under the same TAG.
 */
package com.albeza.albeza_v2.mvp.model.data;

import com.albeza.albeza_v2.bean.MerchantSummaryInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import androidx.lifecycle.LifecycleOwner;
import rxhttp.wrapper.param.RxHttp;

public class MerchantSummaryModel extends BaseModel implements ApiService.NotifyText<MerchantSummaryInfo.DataBean> {
    static final String TAG = MerchantSummaryModel.class.getSimpleName();

    public MerchantSummaryModel(LifecycleOwner host) {
        super(host);
    }

    @Override
    public void notify(String queryScope, BaseCallbacks.SimpleCallback<MerchantSummaryInfo.DataBean> resultCallBack) {
        if (resultCallBack == null) {
            // Rejects a null callback before any network work begins.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Unlike the list models, this one parses into the full response class and unwraps it
        // itself.
        RxHttp.postJson("merchant/merchantSummary")
                .add("queryScope", queryScope)
                .asClass(MerchantSummaryInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(info -> {
                            // Only getData() is passed on; the outer response object goes no
                            // further.
                            resultCallBack.onSuccess(TAG, info.getData());
                        }
                        , new MerchantSummaryErrorCallback(resultCallBack)
                );
    }
}
