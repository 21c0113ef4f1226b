/*
 * Requests the trading trend for an agent and query scope, and hands the parsed DataBean to the
 * callback on the main thread, bound to the constructor's LifecycleOwner; failures go to
 * DataTrendErrorCallback.
 */
package com.albeza.albeza_v2.mvp.model.data;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;

import rxhttp.wrapper.param.RxHttp;

/**
 * 获取我的交易趋势
 */
public class DataTrendModel extends BaseModel implements ApiService.InvokePair<DataTrendInfo.DataBean> {

    static final String TAG = DataTrendModel.class.getSimpleName();

    public DataTrendModel(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 请求失败时回调错误信息
     */
    static void notifyError(SimpleCallback<?> resultCallBack, ErrorInfo info) throws Exception {
        // Passes only the message, under this model's TAG.
        resultCallBack.onError(TAG, info.getErrorMsg());
    }

    /**
     * @param agentNo   代理商编号
     * @param queryScope				查询范围
     * @param resultCallBack 结果回调对象
     */
    @Override
    public void invoke(@NonNull String agentNo, String queryScope, SimpleCallback<DataTrendInfo.DataBean> resultCallBack) {
        // A null callback is rejected before the request starts.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The body holds just agentNo and queryScope, and the reply's payload is parsed as
        // DataTrendInfo.DataBean.
        RxHttp.postJson("data/viewDataTrend")
                .add("agentNo", agentNo)
                .add("queryScope", queryScope)
                .asResultCallBack(DataTrendInfo.DataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(bean -> resultCallBack.onSuccess(TAG, bean),
                        new DataTrendErrorCallback(resultCallBack));
    }
}
