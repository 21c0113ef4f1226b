/*
 * Signs the withdrawal agreement for a card: onPairValues shows loading, creates a
 * WithdrawSignAgreementModel for the owner and calls submit with cardId and acqName. After hiding
 * loading, the result string goes to showSignAgreementResult and failures go to the dedicated
 * showSignAgreementError instead of showError.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.WithdrawSignAgreementModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class WithdrawSignAgreementPresenter extends BasePresenter<WithdrawSignAgreementView> implements Callbacks.PairCallback {

    private WithdrawSignAgreementModel withdrawSignAgreementModel;

    public WithdrawSignAgreementPresenter() {
    }

    @Override
    public void onPairValues(@NonNull LifecycleOwner owner, String cardId, String acqName) {
        if (!isViewAttached()) return;

        // Raised only once the attach check passes, and cleared in both callbacks.
        view.showLoading();

        withdrawSignAgreementModel = new WithdrawSignAgreementModel(owner);
        withdrawSignAgreementModel.submit(cardId, acqName,
                new BaseCallbacks.SimpleCallback<String>() {

                    @Override
                    public void onError(String tag, String msg) {
                        view.hideLoading();
                        view.showSignAgreementError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, String stringBean) {
                        view.hideLoading();
                        view.showSignAgreementResult(stringBean);
                    }
                });

    }
}
