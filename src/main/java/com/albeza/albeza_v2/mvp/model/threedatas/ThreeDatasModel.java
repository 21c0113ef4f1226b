/*
 * Loads the home summary for a team and an agent from threeData/threeDataHome. batch posts teamId
 * and agentNo, parses one ThreeDatasInfo.DataBean and hands it to the callback with TAG, while
 * ThreeDatasHomeErrorHandler reports failures under the same TAG.
 */
package com.albeza.albeza_v2.mvp.model.threedatas;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class ThreeDatasModel extends BaseModel implements ApiService.BatchPair {
    static final String TAG = ThreeDatasModel.class.getSimpleName();

    public ThreeDatasModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void batch(String teamId, String agentNode, SimpleCallback callBack) {
        if (null == callBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // Unlike the list models, this one parses a single object, and RxLife.asOnMain delivers it
        // on the main thread, tied to this model.
        RxHttp.postJson("threeData/threeDataHome")
                .add("teamId", teamId)
                .add("agentNo", agentNode)
                .asResultCallBack(ThreeDatasInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resultInfo -> callBack.onSuccess(TAG, resultInfo), new ThreeDatasHomeErrorHandler(callBack));
    }


}
