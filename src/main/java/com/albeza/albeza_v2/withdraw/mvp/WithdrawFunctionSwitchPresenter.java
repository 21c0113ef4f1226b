/*
 * Looks up the withdraw function switch for an agent number through
 * GetWithdrawFunctionSwitchModel.query when onString fires, and delivers the data bean to
 * WithdrawFunctionSwitchView. Errors go to the view's own showSwitchError instead of LoadingView's
 * showError, so the screen can handle a failed switch lookup separately.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.mvp.model.withdraw.GetWithdrawFunctionSwitchModel;
import com.albeza.albeza_v2.callback.Callbacks.StringCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class WithdrawFunctionSwitchPresenter extends BasePresenter<WithdrawFunctionSwitchView> implements StringCallback {
    private GetWithdrawFunctionSwitchModel model;
    @Override
    public void onString(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        // While detached, no model is created and no query is sent.
        if (!isViewAttached()) return;
        model = new GetWithdrawFunctionSwitchModel(owner);
        model.query(agentNo, new BaseCallbacks.SimpleCallback<GetWithdrawFunctionSwitchRsBean.DataBean>() {
            @Override
            public void onError(String action, String result) {
                view.showSwitchError(result);
            }
            @Override
            public void onSuccess(String action, GetWithdrawFunctionSwitchRsBean.DataBean data) {
                view.showWithdrawFunctionSwitch(data);
            }
        });
    }
}
