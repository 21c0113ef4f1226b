/*
 * Fetches one page of lower-level agents, filtered by agent string, creation date range and
 * status, and gives it to an AgentLowerLevelView. onIntQuad puts the four filters into a map,
 * pairs them with the caller's page number and a fixed page size, and passes all of it to
 * GetAgentLowerLevelAllListModel.group. No loading indicator is used: the page or the error
 * message goes straight to the view.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentLoeerLeveLInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.GetAgentLowerLevelAllListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public final class GetAgentLowerLevelAllListPresenter extends BasePresenter<AgentLowerLevelView>
        implements Callbacks.IntQuadCallback {

    /**
     * Each request builds a new model tied to the given LifecycleOwner and stores it here.
     */
    private GetAgentLowerLevelAllListModel model;

    /**
     * Page length sent with every request; only pageNo changes between calls, so page 2 and page 3
     * each ask for 10 rows.
     */
    private int pageSize = 10;

    @Override
    public void onIntQuad(@NonNull LifecycleOwner owner, @NonNull int pageNo, String agentStr,
                          String createDateBegin, String createDateEnd, String lowerStatus) {
        if (!isViewAttached()) return;
        // HashMap accepts null values, so a filter the caller leaves null is still put under its
        // key.
        Map<String, String> map = new HashMap<>();
        map.put("agentNo", agentStr);
        map.put("createDateBegin", createDateBegin);
        map.put("createDateEnd", createDateEnd);
        map.put("lowerStatus", lowerStatus);
        model = new GetAgentLowerLevelAllListModel(owner);
        // showLoading and hideLoading are never called here; both outcomes reach the view
        // directly.
        model.group(pageNo, pageSize, map, new BaseCallbacks.SimpleCallback<AgentLoeerLeveLInfo>() {
            @Override
            public void onError(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, AgentLoeerLeveLInfo response) {
                view.showAgentLowerLevelList(response);
            }
        });
    }
}
