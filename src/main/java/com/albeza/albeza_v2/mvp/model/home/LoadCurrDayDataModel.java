/*
 * Fetches the current day's figures with a JSON POST that carries no parameters and passes the
 * parsed DataBean to a SimpleCallback. connect rejects a null callback, then subscribes with a
 * success lambda and a LoadCurrDayDataErrorHandler, both tagged with tag.
 */
package com.albeza.albeza_v2.mvp.model.home;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.LoadCurrDayData;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class LoadCurrDayDataModel extends BaseModel implements ApiService.ConnectAll<LoadCurrDayData.DataBean> {

    static final String tag = LoadCurrDayDataModel.class.getSimpleName();

    public LoadCurrDayDataModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void connect(final SimpleCallback<LoadCurrDayData.DataBean> resultCallBack) {
        //callback must not be null
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.postJson("index/loadCurrDayData")
                .asResultCallBack(LoadCurrDayData.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(tag, result),
                        new LoadCurrDayDataErrorHandler(resultCallBack));
    }

}
