/*
 * Contract receiving a whole SettleCardCheckAgentIdCardInfo result on top of LoadingView's
 * methods.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.albeza_v2.bean.SettleCardCheckAgentIdCardInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface SettleCardCheckAgentIdCardView extends LoadingView {
    void showAgentIdCardCheck(SettleCardCheckAgentIdCardInfo rsBean);
}
