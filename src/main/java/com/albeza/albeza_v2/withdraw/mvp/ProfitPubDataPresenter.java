/*
 * Requests profit data as a WithdrawCashInfo through GetProfitPubDataModel.sendWithToken, passing
 * the token on unchanged. The result goes to ProfitPubDataView.showProfitPubData, or the error
 * text goes to showError.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.common.SelectConstants.SelectType;
import com.albeza.albeza_v2.model.WithdrawCashInfo;
import com.albeza.albeza_v2.mvp.model.withdraw.GetProfitPubDataModel;
import com.albeza.albeza_v2.callback.Callbacks.TokenCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class ProfitPubDataPresenter extends BasePresenter<ProfitPubDataView> implements TokenCallback {
    private GetProfitPubDataModel model;
    @Override
    public void onToken(@NonNull LifecycleOwner owner, @SelectType String token) {
        if (!isViewAttached()) return;
        // Each call builds a fresh model and overwrites the field, so the field only holds the
        // model of the latest request.
        model = new GetProfitPubDataModel(owner);
        model.sendWithToken(token, new BaseCallbacks.SimpleCallback<WithdrawCashInfo>() {
            @Override
            public void onError(String action, String result) {
                view.showError(result);
            }

            @Override
            public void onSuccess(String action, WithdrawCashInfo data) {
                view.showProfitPubData(data);
            }
        });
    }
}
