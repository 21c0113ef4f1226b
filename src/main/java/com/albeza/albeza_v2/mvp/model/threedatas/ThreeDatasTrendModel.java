/*
 * Fetches trend data for an agent and a team from threeData/trend. assign posts both ids as JSON,
 * parses one DataTrendInfo.DataBean and passes it to the callback with TAG.
 * ThreeDatasTrendErrorHandler reports failures under the same TAG.
 */
package com.albeza.albeza_v2.mvp.model.threedatas;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class ThreeDatasTrendModel extends BaseModel implements ApiService.AssignPair<DataTrendInfo.DataBean> {
    static final String TAG = ThreeDatasTrendModel.class.getSimpleName();

    public ThreeDatasTrendModel(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void assign(@NonNull String agentNode, String teamId, SimpleCallback<DataTrendInfo.DataBean> callBack) {
        // A null callback is rejected before any request is built.
        if (null == callBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNode is marked non-null and sent under agentNo, while teamId carries no such mark
        // and is posted as given.
        RxHttp.postJson("threeData/trend")
                .add("teamId", teamId)
                .add("agentNo", agentNode)
                .asResultCallBack(DataTrendInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resultInfo -> callBack.onSuccess(TAG, resultInfo), new ThreeDatasTrendErrorHandler(callBack));
    }


}
