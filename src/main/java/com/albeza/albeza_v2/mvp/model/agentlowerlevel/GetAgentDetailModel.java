/*
 * Posts to agentLowerLevel/getAgentDetailAdd with no path arguments and hands the
 * SuperAgentDetailInfo.DataBean parsed by asResultCallBack to the caller's callback under this
 * class's TAG. Failures are routed through GetAgentDetailErrorHandler, which reports with the same
 * TAG.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class GetAgentDetailModel extends BaseModel implements ApiService.FinishAll<SuperAgentDetailInfo.DataBean> {

    /**
     * Also read by GetAgentDetailErrorHandler, so both outcomes carry this name.
     */
    static final String TAG = GetAgentDetailModel.class.getSimpleName();

    public GetAgentDetailModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void finish(SimpleCallback<SuperAgentDetailInfo.DataBean> resultCallBack) {
        // A null callback fails fast with IllegalStateException, before the request is built.
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        RxHttp.postJson("agentLowerLevel/getAgentDetailAdd")
                .asResultCallBack(SuperAgentDetailInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(dataBean -> resultCallBack.onSuccess(TAG, dataBean),
                        new GetAgentDetailErrorHandler(resultCallBack));

    }

}
