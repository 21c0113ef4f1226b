/*
 * Requests income statistics with no parameters and passes the parsed DataBean to the callback on
 * the main thread, bound to the constructor's LifecycleOwner; failures go to
 * IncomeCensusErrorCallback.
 */
package com.albeza.albeza_v2.mvp.model.data;

import com.albeza.albeza_v2.bean.IncomeCensusInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;

import rxhttp.wrapper.param.RxHttp;

/**
 * 获取我的收益统计
 */
public class IncomeCensusModel extends BaseModel implements ApiService.RefundAll<IncomeCensusInfo.DataBean> {

    static final String TAG = IncomeCensusModel.class.getSimpleName();

    public IncomeCensusModel(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 请求失败时回调错误信息
     */
    static void notifyError(SimpleCallback<?> resultCallBack, ErrorInfo info) throws Exception {
        resultCallBack.onError(TAG, info.getErrorMsg());
    }

    /**
     * refund takes only the callback, so the JSON request carries no fields of its own.
     */
    @Override
    public void refund(SimpleCallback<IncomeCensusInfo.DataBean> resultCallBack) {
        // A null callback is rejected before any request is made.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.postJson("income/myIncomeCensus")
                .asResultCallBack(IncomeCensusInfo.DataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(bean -> resultCallBack.onSuccess(TAG, bean),
                        new IncomeCensusErrorCallback(resultCallBack));
    }
}
