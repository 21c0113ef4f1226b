/*
 * View contract for achievement details: adds delivery of a fetched row list to LoadingView's
 * hooks.
 */
package com.albeza.albeza_v2.presenter.detail;

import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/**
 * 说明：交易量统计明细页面 V接口
 */
public interface AchievementDetailView extends LoadingView {

    void showAchievementDetail(List<AchievementDetailInfo.DataBean> list);
}
