/*
 * Loading view for switch lookups, with its own error callback kept apart from the inherited error
 * display.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface WithdrawFunctionSwitchView extends LoadingView {
    void showWithdrawFunctionSwitch(GetWithdrawFunctionSwitchRsBean.DataBean data);
    void showSwitchError(String msg);
}
