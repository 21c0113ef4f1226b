/*
 * Fetches one page of merchant counts grouped by direct agent for a query scope, and passes the
 * parsed DataBean list to the callback on the main thread, bound to the constructor's
 * LifecycleOwner; failures go to AgentSummaryErrorCallback.
 */
package com.albeza.albeza_v2.mvp.model.data;

import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 获取直属代理商的商户统计列表
 */
public class AgentSummaryModel extends BaseModel implements ApiService.BindTriple<List<AgentSummaryInfo.DataBean>> {

    static final String TAG = AgentSummaryModel.class.getSimpleName();

    public AgentSummaryModel(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }

    /**
     * 请求失败时回调错误信息
     */
    static void notifyError(SimpleCallback<?> resultCallBack, ErrorInfo info) throws Exception {
        resultCallBack.onError(TAG, info.getErrorMsg());
    }

    /**
     * @param pageNo         当前页
     * @param pageSize       每页条数
     * @param queryScope     查询范围
     * @param resultCallBack 结果回调对象
     */
    @Override
    public void bind(String pageNo, String pageSize, String queryScope, SimpleCallback<List<AgentSummaryInfo.DataBean>> resultCallBack) {
        // Thrown before the request is built, so a missing callback never triggers a network call.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Paging travels in the path and queryScope in the JSON body: pageNo 1 with pageSize 10
        // requests countByDirectAgent/1/10.
        RxHttp.postJson("merchant/countByDirectAgent/%s/%s", pageNo, pageSize)
                .add("queryScope", queryScope)
                .asResultCallBackList(AgentSummaryInfo.DataBean.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(rows -> resultCallBack.onSuccess(TAG, rows),
                        new AgentSummaryErrorCallback(resultCallBack));
    }
}
