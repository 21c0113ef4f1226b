/*
 * Receives one AgentLoeerLeveLInfo page from GetAgentLowerLevelAllListPresenter; failures arrive
 * through the inherited showError.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.AgentLoeerLeveLInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface AgentLowerLevelView extends LoadingView {
    void showAgentLowerLevelList(AgentLoeerLeveLInfo response);
}
