/*
 * View contract receiving the list of IncomeTrendInfo.DataBean entries from an income trend query.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.IncomeTrendInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface IncomeTrendView extends LoadingView {

    void showIncomeTrend(List<IncomeTrendInfo.DataBean> dataBeans);
}
