package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.h0;
import androidx.lifecycle.i_2;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class GetAgentTeamsModel extends BaseModel implements ApiService.ReplaceText<List<AgentTeamsInfo>> {

    static final String TAG = GetAgentTeamsModel.class.getSimpleName();

    public GetAgentTeamsModel(i_2 owner) {
        super(owner);
    }
    @Override
    public void replace(@h0 final String agent_no,
                        BaseCallbacks.SimpleCallback<List<AgentTeamsInfo>> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.get("merchantInfo/getAgentTeams/%s", agent_no)
                .asResultCallBackList(AgentTeamsInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(agentTeamsInfoList -> resultCallBack.onSuccess(TAG, agentTeamsInfoList),
                        new GetAgentTeamsErrorHandler(resultCallBack)
                );
    }
}
