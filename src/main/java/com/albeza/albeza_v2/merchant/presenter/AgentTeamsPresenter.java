/*
 * Loads the teams for one agent number and passes the list to AgentTeamsView, with a loading
 * indicator around the request.
 */
package com.albeza.albeza_v2.merchant.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.callback.Callbacks.StringSelectCallback;
import com.albeza.albeza_v2.mvp.model.merchant.GetAgentTeamsModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/*
 * 获取所属团队逻辑处理类
 */
public class AgentTeamsPresenter extends BasePresenter<AgentTeamsView> implements StringSelectCallback {

    private GetAgentTeamsModel agentTeamsModel;

    /**
     * An empty or null agentNo is rejected before loading starts; otherwise a new model is built
     * and both handlers hide the loading before reporting.
     */
    @Override
    public void onStringSelect(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("当前代理商编号为空！");
            return;
        }
        view.showLoading();
        agentTeamsModel = new GetAgentTeamsModel(owner);
        agentTeamsModel.replace(agentNo, new SimpleCallback<List<AgentTeamsInfo>>() {
            @Override
            public void onError(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<AgentTeamsInfo> data) {
                view.hideLoading();
                // The team list is passed on as received, with no null or empty check here.
                view.showAgentTeams(data);
            }
        });
    }
}
