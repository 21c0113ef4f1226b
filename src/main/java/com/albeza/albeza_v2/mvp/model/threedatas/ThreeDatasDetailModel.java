/*
 * Fetches one page of achievement detail rows for an agent. route puts the page values into the
 * URL path, posts agentNo, teamId and timeUnit as JSON, and returns a list of
 * AchievementDetailInfo.DataBean to the callback with TAG. Failures go to
 * ThreeDatasDetailErrorHandler under the same TAG.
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

public class ThreeDatasDetailModel extends BaseModel implements ApiService.RouteFive<List<AchievementDetailInfo.DataBean>> {
    static final String TAG = ThreeDatasDetailModel.class.getSimpleName();

    public ThreeDatasDetailModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void route(@NonNull int pageNo, @NonNull int pageSize, @NonNull String agentNo, String teamId, String timeUnit, SimpleCallback<List<AchievementDetailInfo.DataBean>> callBack) {
        // Throws before anything is sent when no callback is given.
        if (null == callBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // RxHttp fills the two %s slots in order, so a pageNo of 1 and a pageSize of 20 give the
        // path threeDataDetail/1/20.
        RxHttp.postJson("threeDataDetail/%s/%s", pageNo, pageSize)
                .add("agentNo", agentNo)
                .add("teamId", teamId)
                .add("timeUnit", timeUnit)
                .asResultCallBackList(AchievementDetailInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resultInfo -> callBack.onSuccess(TAG, resultInfo), new ThreeDatasDetailErrorHandler(callBack));
    }


}
