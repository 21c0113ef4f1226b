/*
 * Fetches the BpInfo list for one merchant with a GET that uses the merchant number as the last
 * path segment. The parsed list goes to onSuccess, and failures go to
 * ListCanReplaceBpInfoErrorHandler. dispatchError lets package code report an ErrorInfo under this
 * model's TAG.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ListCanReplaceBpInfoModel extends BaseModel implements ApiService.ExportText<List<BpInfo.DataBean>> {
    static final String TAG = ListCanReplaceBpInfoModel.class.getSimpleName();

    public ListCanReplaceBpInfoModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void export(@NonNull String merchantNo, BaseCallbacks.SimpleCallback<List<BpInfo.DataBean>> resultCallBack) {
        // A null callback is rejected before the request is built, since the result could not be
        // delivered anywhere.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // For merchantNo "M1" the request goes to merchant/listCanReplaceBpInfo/M1.
        RxHttp.get("merchant/listCanReplaceBpInfo/%s", merchantNo)
                .asResultCallBackList(BpInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> resultCallBack.onSuccess(TAG, data),
                        new ListCanReplaceBpInfoErrorHandler(resultCallBack)
                );
    }

    /**
     * The failure of a request, reported to the callback under TAG with the error's message.
     */
    static void dispatchError(BaseCallbacks.SimpleCallback callback, ErrorInfo error) {
        callback.onError(TAG, error.getErrorMsg());
    }
}
