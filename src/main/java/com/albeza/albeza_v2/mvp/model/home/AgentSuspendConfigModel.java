/*
 * Fetches the agent suspend configuration with a JSON POST and hands the parsed DataBean to a
 * SimpleCallback. load refuses a null callback before sending anything, then subscribes with a
 * success lambda and an AgentSuspendConfigErrorHandler. Both paths report under tag.
 */
package com.albeza.albeza_v2.mvp.model.home;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class AgentSuspendConfigModel extends BaseModel implements ApiService.LoadAll<SuspendConfigInfo.DataBean> {

    /**
     * Simple class name, "AgentSuspendConfigModel"; package-private so the error handler can send
     * its failures under the same label.
     */
    static final String tag = AgentSuspendConfigModel.class.getSimpleName();

    public AgentSuspendConfigModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void load(final SimpleCallback<SuspendConfigInfo.DataBean> resultCallBack) {
        //resultCallBack must not be null
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // RxLife.asOnMain delivers the result on the Android main thread and ties the request to
        // this model's lifecycle scope.
        RxHttp.postJson("aatActivity/getAgentSuspendConfig")
                .asResultCallBack(SuspendConfigInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(result -> resultCallBack.onSuccess(tag, result),
                        new AgentSuspendConfigErrorHandler(resultCallBack));
    }

}
