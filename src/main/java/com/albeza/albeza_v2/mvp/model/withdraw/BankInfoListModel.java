/*
 * Requests bank information with a JSON POST that adds no fields. It passes the single parsed
 * DataBean, or an error message, to the callback on the main thread while the owner's lifecycle is
 * active.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class BankInfoListModel extends BaseModel implements ApiService.DisposeAll<BankInfo.DataBean> {

    static final String TAG =BankInfoListModel.class.getSimpleName();
    public BankInfoListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void dispose(SimpleCallback<BankInfo.DataBean> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Unlike the list endpoints, this result is parsed as one BankInfo.DataBean object. TAG is
        // passed first on both paths so a shared callback can tell which model replied.
        RxHttp.postJson("settleCard/getBankInfoList")
                .asResultCallBack(BankInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        dataBean -> resultCallBack.onSuccess(TAG, dataBean),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
