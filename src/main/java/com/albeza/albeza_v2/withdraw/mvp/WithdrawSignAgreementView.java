/*
 * Contract with separate result and error methods for signing the withdrawal agreement.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import com.albeza.rxhttp.mvp.view.LoadingView;

public interface WithdrawSignAgreementView extends LoadingView {

    void showSignAgreementResult(String String);

    void showSignAgreementError(String message);

}
