/*
 * Runs the same agent-number switch query as WithdrawFunctionSwitchPresenter. It extends the raw
 * BasePresenter, however, and writes results to a WithdrawFunctionSwitchView given in the
 * constructor rather than to the base class's view.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.mvp.model.withdraw.GetWithdrawFunctionSwitchModel;
import com.albeza.albeza_v2.callback.Callbacks.StringCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class WithdrawFunctionSwitchViewPresenter extends BasePresenter implements StringCallback{
    private GetWithdrawFunctionSwitchModel model;
    /**
     * Results are delivered to this field. The inherited isViewAttached check below cannot see
     * this private field and depends only on the base class state, so a query runs only when that
     * check passes, whatever view2 holds.
     */
    private WithdrawFunctionSwitchView view2;
    public WithdrawFunctionSwitchViewPresenter(WithdrawFunctionSwitchView view2){
        this.view2 = view2;
    }
    @Override
    public void onString(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        if (!isViewAttached()) return;
        model = new GetWithdrawFunctionSwitchModel(owner);
        model.query(agentNo, new BaseCallbacks.SimpleCallback<GetWithdrawFunctionSwitchRsBean.DataBean>() {
            @Override
            public void onError(String action, String result) {
                view2.showSwitchError(result);
            }
            @Override
            public void onSuccess(String action, GetWithdrawFunctionSwitchRsBean.DataBean data) {
                view2.showWithdrawFunctionSwitch(data);
            }
        });
    }
}
