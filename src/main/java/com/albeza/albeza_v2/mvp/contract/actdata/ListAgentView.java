/*
 * View contract receiving one page of ListAgentInfo.DataBean entries from the agent list query.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface ListAgentView extends LoadingView {

    void showAgentList(List<ListAgentInfo.DataBean> listAgentInfos);
}
