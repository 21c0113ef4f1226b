/*
 * Fetches the merchant parameters from a fixed GET endpoint that takes no arguments. The parsed
 * DataBean goes to onSuccess, and failures go to QueryMerchantParamsErrorHandler. dispatchError
 * reports an ErrorInfo's message under this model's TAG.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class QueryMerchantParamsModel extends BaseModel implements ApiService.CloseAll<MerchantParamsInfo.DataBean> {

    static final String TAG = QueryMerchantParamsModel.class.getSimpleName();

    public QueryMerchantParamsModel(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * close takes only the callback. Each call sends a new request, with the subscription bound to
     * this model through RxLife and results delivered on the main thread.
     */
    @Override
    public void close(BaseCallbacks.SimpleCallback<MerchantParamsInfo.DataBean> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.get("merchant/queryMerchantParams")
                .asResultCallBack(MerchantParamsInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data ->
                                resultCallBack.onSuccess(TAG, data),
                        new QueryMerchantParamsErrorHandler(resultCallBack));
    }

    /**
     * The failure of a request, reported to the callback under TAG with the error's message.
     */
    static void dispatchError(BaseCallbacks.SimpleCallback callback, ErrorInfo error) {
        // The error code is not passed on, only the message.
        callback.onError(TAG, error.getErrorMsg());
    }
}
