/*
 * View contract for income details: adds delivery of a fetched row list to LoadingView's hooks.
 */
package com.albeza.albeza_v2.presenter.detail;

import com.albeza.albeza_v2.bean.InComeDetailInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

/**
 * 说明：收益统计->收益明细页面 V接口
 */
public interface IncomeDetailView extends LoadingView {

    void showIncomeDetail(List<InComeDetailInfo.DataBean> list);

}
