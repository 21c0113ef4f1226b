/*
 * Fetches one page of the to-be-set lower-level list. list puts pageNo and this instance's
 * pageSize into the path, posts with no body fields, and parses the reply with asClass into
 * BeltSettingInfo. Both success and error messages go to the callback under this class's TAG.
 */
package com.albeza.albeza_v2.mvp.model.agentlowerlevel;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BeltSettingInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 查询下级列表-待设置
 */
public class GetAgentLowerLevelToBeSetListModel extends BaseModel implements ApiService.ListByInt<BeltSettingInfo> {

    static final String TAG = GetAgentLowerLevelToBeSetListModel.class.getSimpleName();
    /**
     * Nothing in this class changes the page size, so page 3 always requests
     * agentLowerLevel/getAgentLowerLevelToBeSetList/3/10.
     */
    private int pageSize = 10;

    public GetAgentLowerLevelToBeSetListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void list(int pageNo, SimpleCallback<BeltSettingInfo> resultCallBack) {
        // A null callback throws IllegalStateException before the request starts.
        if (resultCallBack == null)
            throw new IllegalStateException("=== resultCallBack is null===");

        RxHttp.postJson("agentLowerLevel/getAgentLowerLevelToBeSetList/%s/%s", pageNo, pageSize)
                .asClass(BeltSettingInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(beltSettingInfo -> resultCallBack.onSuccess(TAG, beltSettingInfo),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg()));
    }

}
