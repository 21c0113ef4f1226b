/*
 * Posts a JSON request to threeData/teamSelectList and hands the parsed list of
 * TeamListInfo.DataBean to the callback with this model's TAG. Failures go through
 * TeamListErrorHandler under the same TAG. RxLife binds the subscription to this model and
 * delivers results on the main thread.
 */
package com.albeza.albeza_v2.mvp.model.threedatas;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.TeamListInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class TeamListModel extends BaseModel implements ApiService.PrintAll<List<TeamListInfo.DataBean>> {
    /**
     * Package-visible so that TeamListErrorHandler can tag failures with the same value, which is
     * "TeamListModel" here.
     */
    static final String TAG = TeamListModel.class.getSimpleName();

    public TeamListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void print(SimpleCallback<List<TeamListInfo.DataBean>> resultCallBack) {
        // A null callback fails fast, before any request is built or sent.
        if (null == resultCallBack) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.postJson("threeData/teamSelectList")
                .asResultCallBackList(TeamListInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resultInfo -> resultCallBack.onSuccess(TAG, resultInfo), new TeamListErrorHandler(resultCallBack));
    }

}
