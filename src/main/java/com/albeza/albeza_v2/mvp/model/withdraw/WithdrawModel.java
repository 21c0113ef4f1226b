/*
 * Submits a withdrawal. submitQuad posts the card id, select_type, password and amount as JSON to
 * profit/withdrawDeposit. It parses the String reply into WithdrawDepositRsBean with Gson and
 * passes the bean to the callback. Parse errors are logged and reported with a fixed retry
 * message; request failures go through WithdrawErrorHandler.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.WithdrawDepositRsBean;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

/**
 * 提现接口
 */
public class WithdrawModel extends BaseModel implements ApiService.SubmitQuad<WithdrawDepositRsBean> {
    static final String TAG = WithdrawModel.class.getSimpleName();

    public WithdrawModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void submitQuad(@NotNull String cardId, @NotNull String selectType, @NotNull String password, @NotNull String money, final BaseCallbacks.SimpleCallback<WithdrawDepositRsBean> callback) {
        // Nothing here checks the callback, so callers must pass a non-null one. The amount is
        // sent exactly as the caller's string, with no parsing or formatting.
        RxHttp.postJson("profit/withdrawDeposit")
                .add("cardId", cardId)
                .add("select_type", selectType)
                .add("password", password)
                .add("money", money)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    try {
                        // Gson returns null for an empty reply body, so onSuccess can receive a
                        // null bean instead of an error.
                        WithdrawDepositRsBean bean = new Gson().fromJson(s, WithdrawDepositRsBean.class);
                        callback.onSuccess(TAG, bean);
                    } catch (Exception e) {
                        // onSuccess is inside the try, so an exception thrown by the callback also
                        // lands here and is reported as the fixed retry message.
                        com.albeza.albeza_v2.util.LogUtils.log(TAG, "==e:" + e.toString());
                        callback.onError(TAG, "数据异常请重试！");
                    }
                }, new WithdrawErrorHandler(callback));
    }
}
