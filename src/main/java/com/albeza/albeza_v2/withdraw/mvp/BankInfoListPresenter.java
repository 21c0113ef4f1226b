/*
 * Fetches bank information: onSimple creates a BankInfoListModel for the owner and calls dispose,
 * which yields a BankInfo.DataBean; the presenter unwraps it with getBankInfoList and passes only
 * that list to showBankInfoList. On error it calls hideBankInfoLoading and then showError.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BankInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.BankInfoListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class BankInfoListPresenter extends BasePresenter<BankInfoListView> implements Callbacks.SimpleCallback {

    private BankInfoListModel bankInfoListModel;

    public BankInfoListPresenter() {
    }


    @Override
    public void onSimple(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;

        bankInfoListModel = new BankInfoListModel(owner);

        bankInfoListModel.dispose(new BaseCallbacks.SimpleCallback<BankInfo.DataBean>() {

            @Override
            public void onError(String tag, String msg) {
                view.hideBankInfoLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, BankInfo.DataBean data) {
                // data is dereferenced without a null check, so the model must deliver a non-null
                // DataBean on success.
                view.showBankInfoList(data.getBankInfoList());
            }

        });

    }
}
