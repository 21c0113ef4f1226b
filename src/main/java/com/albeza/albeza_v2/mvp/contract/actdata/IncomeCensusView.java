/*
 * View contract receiving the income census DataBean delivered after a reload.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.IncomeCensusInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface IncomeCensusView extends LoadingView {

    void showIncomeCensus(IncomeCensusInfo.DataBean data);

}
