/*
 * Receives the inner DataBean of ContractStatusInfo for one agent number and agent node, besides
 * the inherited error call.
 */
package com.albeza.albeza_v2.presenter.agentcourse;

import com.albeza.albeza_v2.bean.ContractStatusInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface ContractStatusView extends LoadingView {
    void showContractStatus(ContractStatusInfo.DataBean response);
}
