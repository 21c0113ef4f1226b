/*
 * Requests one page of agent records from agentInfo/listAgentInfo, filtered by keyword and
 * agentType. It parses the reply into a list of ListAgentInfo.DataBean for the caller's
 * SimpleCallback. Errors go through ListAgentInfoErrorCallback under the same TAG.
 */
package com.albeza.albeza_v2.mvp.model.data;

import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ResultCallBackParse;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import rxhttp.wrapper.param.RxHttp;

public class ListAgentInfoModel extends BaseModel implements ApiService.ChargeQuad<List<ListAgentInfo.DataBean>> {
    static final String TAG = ListAgentInfoModel.class.getSimpleName();

    public ListAgentInfoModel(LifecycleOwner host) {
        super(host);
    }

    @Override
    public void charge(int pageNo, int pageSize, String keyword, String agentType, final BaseCallbacks.SimpleCallback<List<ListAgentInfo.DataBean>> resultCallBack) {
        // Null callback is rejected with IllegalStateException before the request starts.
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // The page values are sent twice: in the path through the %s slots and as string body
        // fields. For example, pageNo 2 and pageSize 20 give "agentInfo/listAgentInfo/2/20" with
        // body pageNo "2" and pageSize "20". keyword and agentType are added exactly as passed.
        RxHttp.postJson("agentInfo/listAgentInfo/%s/%s", pageNo, pageSize)
                .add("pageNo", pageNo + "")
                .add("pageSize", pageSize + "")
                .add("keyword", keyword)
                .add("agentType", agentType)
                .asParser(new ResultCallBackParse<List<ListAgentInfo.DataBean>>() {
                })
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                            resultCallBack.onSuccess(TAG, data);
                        }
                        , new ListAgentInfoErrorCallback(resultCallBack)
                );
    }
}
