/*
 * Loading view with two outputs: a withdrawal data bean on success and a plain message string.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface WithdrawDepositView extends LoadingView {
    void showWithdrawDeposit(WithdrawDepositRsBean.DataBean data);

    void showWithdrawDepositMessage(String msg);
}
