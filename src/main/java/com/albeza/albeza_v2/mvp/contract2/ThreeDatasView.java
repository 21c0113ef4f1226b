/*
 * Contract receiving the single summary DataBean that ThreeDatasPresenter loads, plus
 * LoadingView's methods.
 */
package com.albeza.albeza_v2.mvp.contract2;

import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface ThreeDatasView extends LoadingView {

    void showThreeDatas(ThreeDatasInfo.DataBean data);

}
