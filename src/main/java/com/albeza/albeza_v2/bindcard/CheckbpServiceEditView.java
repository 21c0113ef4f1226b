/*
 * Receives the ErrorTipMsgTotal returned by the register request that CheckbpServiceEditPresenter
 * sends.
 */
package com.albeza.albeza_v2.bindcard;

import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.rxhttp.mvp.view.LoadingView;

public interface CheckbpServiceEditView extends LoadingView {
    void showCheckbpServiceEditResult(ErrorTipMsgTotal response);
}
