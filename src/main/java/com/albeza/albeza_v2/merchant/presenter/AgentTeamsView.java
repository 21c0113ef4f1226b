/*
 * Receives the team list produced by AgentTeamsPresenter.
 */
package com.albeza.albeza_v2.merchant.presenter;

import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/*
 * 获取所属团队视图接口类
 */
public interface AgentTeamsView extends LoadingView {

    void showAgentTeams(List<AgentTeamsInfo> infoList);
}
