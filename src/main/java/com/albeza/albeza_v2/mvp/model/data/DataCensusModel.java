/*
 * Requests the data statistics for an agent and query scope, and passes the parsed DataBean to the
 * callback on the main thread, bound to the constructor's LifecycleOwner; failures go to
 * DataCensusErrorCallback.
 */
package com.albeza.albeza_v2.mvp.model.data;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.bean.DataCensusInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;

import rxhttp.wrapper.param.RxHttp;

/**
 * 获取我的数据统计
 */
public class DataCensusModel extends BaseModel implements ApiService.TransferPair<DataCensusInfo.DataBean> {

    static final String TAG = DataCensusModel.class.getSimpleName();

    public DataCensusModel(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 请求失败时回调错误信息
     */
    static void notifyError(SimpleCallback<?> resultCallBack, ErrorInfo info) throws Exception {
        // Static, so handlers outside this class can report under the same TAG without an
        // instance.
        resultCallBack.onError(TAG, info.getErrorMsg());
    }

    /**
     * @param agentNo        代理商编号
     * @param queryScope				查询范围
     * @param resultCallBack 结果回调对象
     */
    @Override
    public void transfer(@NonNull String agentNo, String queryScope, SimpleCallback<DataCensusInfo.DataBean> resultCallBack) {
        // Rejects a null callback before any request is made.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNo and queryScope are the only body fields, and the parsed bean is reported with
        // TAG.
        RxHttp.postJson("order/dataCensus")
                .add("agentNo", agentNo)
                .add("queryScope", queryScope)
                .asResultCallBack(DataCensusInfo.DataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(bean -> resultCallBack.onSuccess(TAG, bean),
                        new DataCensusErrorCallback(resultCallBack));
    }
}
