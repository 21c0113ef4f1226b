package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.h0;
import androidx.lifecycle.i_2;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.AccountInfoModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import k.d.a.d_2;

/**
 * Submits eight account query fields. The success string is discarded, and the view is only told
 * that the call completed.
 */
public class AccountInfoPresenter extends BasePresenter<AccountInfoView> implements Callbacks.NineStringCallback {

    private AccountInfoModel accountInfoModel;

    public AccountInfoPresenter() {
    }

    @Override
    public void onNineStrings(@h0 i_2 owner, @d_2 String accountType, @d_2 String userId, @d_2 String subjectNo, @d_2 String currencyNo,
                              @d_2 String recordDate1, @d_2 String recordDate2, @d_2 String accountOwner, @d_2 String selectType) {
        if (!isViewAttached()) return;

        view.showLoading();

        accountInfoModel = new AccountInfoModel(owner);
        // Fields pass in declaration order, accountType through selectType. All are Strings, so
        // reordering either side would swap values without a compile error.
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
