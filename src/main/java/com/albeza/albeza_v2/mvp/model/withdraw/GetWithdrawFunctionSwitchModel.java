/*
 * Fetches the withdraw function switches for one agent with a JSON POST. It passes the parsed
 * GetWithdrawFunctionSwitchRsBean.DataBean, or an error message, to the callback on the main
 * thread while the owner is active.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.GetWithdrawFunctionSwitchRsBean;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

public class GetWithdrawFunctionSwitchModel extends BaseModel implements ApiService.QueryByText<GetWithdrawFunctionSwitchRsBean.DataBean> {

    static final String TAG = GetWithdrawFunctionSwitchModel.class.getSimpleName();
    public GetWithdrawFunctionSwitchModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void query(@NotNull String agentNo, SimpleCallback<GetWithdrawFunctionSwitchRsBean.DataBean> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // As in the other-balance query, agentNo fills the %s in the path and is also added to the
        // body. So "A1" requests profit/getWithdrawFunctionSwitch/A1 with the body field agentNo
        // A1.
        RxHttp.postJson("profit/getWithdrawFunctionSwitch/%s", agentNo)
                .add("agentNo", agentNo)
                .asResultCallBack(GetWithdrawFunctionSwitchRsBean.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        dataBean -> resultCallBack.onSuccess(TAG, dataBean),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
