/*
 * Submits an account query built from eight strings: onNineStrings shows loading, creates an
 * AccountInfoModel for the owner and passes account type, user, subject, currency, two record
 * dates, account owner and select type to submitOctet. On success only completion is signalled
 * through showAccountInfo and the returned string is not forwarded; on error the message goes to
 * showError. Loading is hidden on both paths.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.AccountInfoModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import org.jetbrains.annotations.NotNull;

public class AccountInfoPresenter extends BasePresenter<AccountInfoView> implements Callbacks.NineStringCallback {

    private AccountInfoModel accountInfoModel;

    public AccountInfoPresenter() {
    }

    @Override
    public void onNineStrings(@NonNull LifecycleOwner owner, @NotNull String accountType, @NotNull String userId, @NotNull String subjectNo, @NotNull String currencyNo,
                              @NotNull String recordDate1, @NotNull String recordDate2, @NotNull String accountOwner, @NotNull String selectType) {
        if (!isViewAttached()) return;

        // Raised only after the attach check, and hidden in whichever callback the model calls.
        view.showLoading();

        accountInfoModel = new AccountInfoModel(owner);
        accountInfoModel.submitOctet(accountType, userId, subjectNo, currencyNo,
                recordDate1, recordDate2, accountOwner, selectType,
                new BaseCallbacks.SimpleCallback<String>() {
                    @Override
                    public void onError(String tag, String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, String stringBean) {
                        view.hideLoading();
                        view.showAccountInfo();
                    }
                });

    }
}
