/*
 * View contract that receives the PubDataInfo loaded by PublicDataPresenter.
 */
package com.albeza.albeza_v2.presenter.publicdata;

import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public  interface PublicDataView extends LoadingView {

    void showPublicData(PubDataInfo pubDataInfo);

}
