/*
 * Contract receiving one page of agent entries, with error display inherited from LoadingView.
 */
package com.albeza.albeza_v2.mvp.contract2;

import com.albeza.albeza_v2.bean.ListAgentInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface ThreeDatasListAgentView extends LoadingView {

    void showAgentList(List<ListAgentInfo.DataBean> dataBeans);

}
