/*
 * Receives the AgentCourseInfoDialog fetched for one agent number and agent node, besides the
 * inherited error call.
 */
package com.albeza.albeza_v2.presenter.agentcourse;

import com.albeza.albeza_v2.bean.AgentCourseInfoDialog;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface AgentCourseDialogView extends LoadingView {
    void showAgentCourseDialog(AgentCourseInfoDialog response);
}
