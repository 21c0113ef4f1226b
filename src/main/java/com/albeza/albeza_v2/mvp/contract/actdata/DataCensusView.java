/*
 * View contract for the census screen, receiving the mark explanation tip and the census DataBean
 * separately.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.DataCensusInfo;
import com.albeza.albeza_v2.bean.TipMsg;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface DataCensusView extends LoadingView {

    void showExplainOfMark(TipMsg data);

    void showDataCensus(DataCensusInfo.DataBean datas);

}
