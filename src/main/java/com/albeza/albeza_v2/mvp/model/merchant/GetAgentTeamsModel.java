/*
 * Loads the teams of one agent with a GET whose path ends in the agent number. The parsed
 * AgentTeamsInfo list goes to onSuccess, and failures go through GetAgentTeamsErrorHandler.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class GetAgentTeamsModel extends BaseModel implements ApiService.ReplaceText<List<AgentTeamsInfo>> {

    static final String TAG = GetAgentTeamsModel.class.getSimpleName();

    public GetAgentTeamsModel(LifecycleOwner owner) {
        super(owner);
    }
    @Override
    public void replace(@NonNull final String agent_no,
                        BaseCallbacks.SimpleCallback<List<AgentTeamsInfo>> resultCallBack) {
        // A null callback is rejected before the request is built, since no later step could
        // report a result to it.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // For agent_no "1001" the request goes to merchantInfo/getAgentTeams/1001.
        RxHttp.get("merchantInfo/getAgentTeams/%s", agent_no)
                .asResultCallBackList(AgentTeamsInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(agentTeamsInfoList -> resultCallBack.onSuccess(TAG, agentTeamsInfoList),
                        new GetAgentTeamsErrorHandler(resultCallBack)
                );
    }
}
