/*
 * View contract receiving the single DataTrendInfo.DataBean produced by a trend query.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface DataTrendView extends LoadingView {

     void showDataTrend(DataTrendInfo.DataBean data);
}
