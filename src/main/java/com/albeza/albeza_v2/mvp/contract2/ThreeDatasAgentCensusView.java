/*
 * Receives the per-agent achievement rows produced by ThreeDatasAgentCensusPresenter, alongside
 * LoadingView's loading and error methods.
 */
package com.albeza.albeza_v2.mvp.contract2;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface ThreeDatasAgentCensusView extends LoadingView {

    void showAgentCensus(List<AchievementDetailInfo.DataBean> dataBeans);

}
