/*
 * Requests one page of agents filtered by keyword and agent type, then shows the DataBean list or
 * the error message. Page number and size are ints here. The request runs without showing or
 * hiding a loading indicator.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.ListAgentInfoModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class ListAgentPresenter extends BasePresenter<ListAgentView> implements Callbacks.IntPairStringCallback {

    private ListAgentInfoModel listAgentInfoModel;

    @Override
    public void onIntPairString(@NonNull LifecycleOwner o, @NonNull int pageNo, @NonNull int pageSize, String keyword, String agentType) {

        if (!isViewAttached()) return;

        // keyword and agentType are not marked @NonNull and reach the model as given, in the order
        // page number, page size, keyword, agent type.
        listAgentInfoModel = new ListAgentInfoModel(o);
        listAgentInfoModel.charge(pageNo, pageSize, keyword, agentType, new BaseCallbacks.SimpleCallback<List<ListAgentInfo.DataBean>>() {
            @Override
            public void onError(String apiName, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, List<ListAgentInfo.DataBean> response) {
                view.showAgentList(response);
            }
        });
    }
}
