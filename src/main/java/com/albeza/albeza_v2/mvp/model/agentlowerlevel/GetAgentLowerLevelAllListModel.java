/*
 * Fetches one page of the full lower-level agent list. group puts pageNo and pageSize into the
 * path, adds every entry of formBody to the JSON body, and parses the reply with asClass into
 * AgentLoeerLeveLInfo. Success and error both go to the given callback under this class's TAG,
 * with the subscription scoped through RxLife to this model.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentLoeerLeveLInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 查询下级列表-全部
 */
public class GetAgentLowerLevelAllListModel extends BaseModel implements ApiService.GroupInts<AgentLoeerLeveLInfo> {

    static final String TAG = GetAgentLowerLevelAllListModel.class.getSimpleName();

    public GetAgentLowerLevelAllListModel(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void group(int pageNo, int pageSize, @NonNull Map<String, String> formBody, SimpleCallback<AgentLoeerLeveLInfo> resultCallBack) {
        // A null callback throws IllegalStateException before any request is sent.
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        // pageNo 2 and pageSize 20 post to agentLowerLevel/getAgentLowerLevelAllList/2/20. The
        // reply is parsed with asClass here, not asResultCallBack as in most models of this
        // package.
        RxHttp.postJson("agentLowerLevel/getAgentLowerLevelAllList/%s/%s", pageNo, pageSize)
                .addAll(formBody)
                .asClass(AgentLoeerLeveLInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(dataBean -> resultCallBack.onSuccess(TAG, dataBean),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg()));
    }
}
