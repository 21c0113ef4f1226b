/*
 * Receives the inner DataBean of SuperAgentDetailInfo rather than the whole response object.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.SuperAgentDetailInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface GetAgentDetailView extends LoadingView {
    void showAgentDetail(SuperAgentDetailInfo.DataBean response);
}
