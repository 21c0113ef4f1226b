/*
 * View contract receiving the merchant details loaded by ActMerDetailsPresenter, alongside the
 * loading view calls.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.ActMerDetailsInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface ActMerDetailsView extends LoadingView {

    void showActMerDetails(ActMerDetailsInfo actMerDetailsInfo);
}
