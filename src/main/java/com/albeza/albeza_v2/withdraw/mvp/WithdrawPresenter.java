/*
 * Submits a withdrawal: onQuadInput shows loading, creates a WithdrawModel for the owner and
 * passes card id, select type, password and amount to submitQuad. The success callback inspects
 * the returned WithdrawDepositRsBean itself and picks one of three view calls from its success
 * flag and code, while errors from the model go straight to showError. Loading is hidden before
 * any branch runs.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.WithdrawModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import org.jetbrains.annotations.NotNull;

public class WithdrawPresenter extends BasePresenter<WithdrawDepositView> implements Callbacks.QuadStringCallback {

    private WithdrawModel withdrawModel;

    public WithdrawPresenter() {
    }

    @Override
    public void onQuadInput(@NonNull LifecycleOwner owner, @NotNull String cardId, @NotNull String select_type, @NotNull String password, @NotNull String money) {
        if (!isViewAttached()) return;

        view.showLoading();

        withdrawModel = new WithdrawModel(owner);

        withdrawModel.submitQuad(cardId, select_type, password, money,
                new BaseCallbacks.SimpleCallback<WithdrawDepositRsBean>() {


                    @Override
                    public void onError(String tag, String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, WithdrawDepositRsBean rsBean) {
                        view.hideLoading();
                        // Outcomes: a null bean shows a fixed retry message; isSuccess() false
                        // shows the bean's message as an error; success with code 201 and non-null
                        // data calls showWithdrawDeposit; code 200 calls
                        // showWithdrawDepositMessage; any other code, including 201 with null
                        // data, shows the message through showError.
                        if (rsBean != null) {
                            if (rsBean.isSuccess()) {
                                int code = rsBean.getCode();
                                if (rsBean.getData() != null && code == 201) {
                                    WithdrawDepositRsBean.DataBean data = rsBean.getData();
                                    view.showWithdrawDeposit(data);
                                } else if (code == 200) {
                                    view.showWithdrawDepositMessage(rsBean.getMessage());
                                } else {
                                    view.showError(rsBean.getMessage());
                                }
                            } else {
                                view.showError(rsBean.getMessage());
                            }
                        } else {
                            view.showError("数据异常请重试！");
                        }

                    }
                });

    }
}
