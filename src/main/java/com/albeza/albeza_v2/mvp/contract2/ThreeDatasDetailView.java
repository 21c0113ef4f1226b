/*
 * Contract for showing a page of achievement detail rows; error and loading calls come from
 * LoadingView.
 */
package com.albeza.albeza_v2.mvp.contract2;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface ThreeDatasDetailView extends LoadingView {

    void showDetail(List<AchievementDetailInfo.DataBean> dataBeans);

}
