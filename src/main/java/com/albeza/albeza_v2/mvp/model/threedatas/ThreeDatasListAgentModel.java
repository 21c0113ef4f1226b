/*
 * Pages through child agents that match a keyword via threeData/getChildrenAgent. sort posts the
 * paging and the keyword, parses a list of ListAgentInfo.DataBean, and passes it to the raw
 * callback with TAG. Errors go through ChildAgentListErrorHandler.
 */
package com.albeza.albeza_v2.mvp.model.threedatas;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ResultCallBackParse;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ThreeDatasListAgentModel extends BaseModel implements ApiService.SortInts {
    static final String TAG = ThreeDatasListAgentModel.class.getSimpleName();

    public ThreeDatasListAgentModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void sort(int pageNo, int pageSize, String agentNodeKey, SimpleCallback callback) {
        if (null == callback) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Paging is sent twice, in the path and again as string body fields, so a pageNo of 2 and
        // a pageSize of 10 give getChildrenAgent/2/10 plus "pageNo":"2" and "pageSize":"10".
        RxHttp.postJson("threeData/getChildrenAgent/%s/%s", pageNo, pageSize)
                .add("pageNo", pageNo + "")
                .add("pageSize", pageSize + "")
                .add("keyword", agentNodeKey)
                .asParser(new ResultCallBackParse<List<ListAgentInfo.DataBean>>() {
                })
                .as(RxLife.asOnMain(this))
                .subscribe(resultInfo -> callback.onSuccess(TAG, resultInfo), new ChildAgentListErrorHandler(callback));
    }


}
