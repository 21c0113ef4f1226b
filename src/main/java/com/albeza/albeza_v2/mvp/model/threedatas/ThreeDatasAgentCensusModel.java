/*
 * Requests per-agent achievement figures from threeData/agentCensus. exchange posts five filter
 * fields as JSON, parses the reply into a list of AchievementDetailInfo.DataBean and reports it
 * with TAG. Errors are routed to AgentCensusErrorHandler, which uses the same TAG, and RxLife
 * delivers results on the main thread, tied to this model.
 */
package com.albeza.albeza_v2.mvp.model.threedatas;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ThreeDatasAgentCensusModel extends BaseModel implements ApiService.ExchangeQuint<List<AchievementDetailInfo.DataBean>> {
    static final String TAG = ThreeDatasAgentCensusModel.class.getSimpleName();

    public ThreeDatasAgentCensusModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void exchange(String agentNode, String teamId, String timeUnit, @NonNull String timeStr, @NonNull String orderByType, SimpleCallback<List<AchievementDetailInfo.DataBean>> callBack) {
        // The check throws before any request is built, so a missing callback never triggers a
        // network call.
        if (null == callBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNode is sent under the key agentNo. timeStr and orderByType are marked non-null,
        // while the other fields are posted exactly as given.
        RxHttp.postJson("threeData/agentCensus")
                .add("agentNo", agentNode)
                .add("teamId", teamId)
                .add("timeUnit",timeUnit)
                .add("timeStr", timeStr)
                .add("orderByType", orderByType)
                .asResultCallBackList(AchievementDetailInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resultInfo -> callBack.onSuccess(TAG, resultInfo), new AgentCensusErrorHandler(callBack));
    }


}
