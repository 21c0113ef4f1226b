/*
 * View contract receiving one page of AgentSummaryInfo.DataBean entries from the agent summary
 * query.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface AgentSummaryView extends LoadingView {

    void showAgentSummary(List<AgentSummaryInfo.DataBean> dataBeanList);
}
