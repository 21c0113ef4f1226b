/*
 * View contract receiving the single MerchantSummaryInfo.DataBean from a merchant summary query.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import com.albeza.albeza_v2.bean.MerchantSummaryInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface MerchantSummaryView extends LoadingView {

    void showMerchantSummary(MerchantSummaryInfo.DataBean dataBean);
}
