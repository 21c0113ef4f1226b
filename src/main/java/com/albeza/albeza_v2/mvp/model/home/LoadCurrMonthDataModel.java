/*
 * Fetches the current month's figures for a given queryScope with a JSON POST and passes the
 * parsed DataBean to a SimpleCallback. resolve validates both arguments before building the
 * request, then subscribes with a success lambda and a LoadCurrMonthDataErrorHandler, both
 * reporting under tag.
 */
package com.albeza.albeza_v2.mvp.model.home;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.LoadCurrMonthData;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class LoadCurrMonthDataModel extends BaseModel implements ApiService.ResolveText<LoadCurrMonthData.DataBean> {

    static final String tag = LoadCurrMonthDataModel.class.getSimpleName();

    public LoadCurrMonthDataModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void resolve(String queryScope, final SimpleCallback<LoadCurrMonthData.DataBean> resultCallBack) {
        //resultCallBack and queryScope must not be null
        if (resultCallBack == null) {
            // The callback is checked first, so a call with a null callback and an empty scope
            // reports the callback.
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // TextUtils.isEmpty is true for both null and "", so either value throws here and no
        // request is sent.
        if (TextUtils.isEmpty(queryScope)) {
            throw new IllegalStateException("=== queryScope is null===");
        }
        RxHttp.postJson("index/loadCurrMonthData")
                .add("queryScope",queryScope)
                .asResultCallBack(LoadCurrMonthData.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(tag, result),
                        new LoadCurrMonthDataErrorHandler(resultCallBack));
    }

}
