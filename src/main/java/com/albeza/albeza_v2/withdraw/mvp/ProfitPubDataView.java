/*
 * Loading view that receives the WithdrawCashInfo from a profit-data request.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.model.WithdrawCashInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface ProfitPubDataView extends LoadingView {
    void showProfitPubData(WithdrawCashInfo data);
}
