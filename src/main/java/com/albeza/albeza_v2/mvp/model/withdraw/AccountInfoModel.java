/*
 * Sends one account query as a JSON POST and hands the server's String result, or an error
 * message, to a callback supplied by the caller. RxLife binds the request to the owner given at
 * construction, so results arrive on the main thread and stop once that lifecycle ends.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

public class AccountInfoModel extends BaseModel implements ApiService.SubmitOctet<String> {

    static final String TAG=AccountInfoModel.class.getSimpleName();
    public AccountInfoModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void submitOctet(@NotNull String accountType, @NotNull String userId, @NotNull String subjectNo, @NotNull String currencyNo, @NotNull String recordDate1, @NotNull String recordDate2, @NotNull String accountOwner, @NotNull String selectType, SimpleCallback<String> resultCallBack) {
        // The callback is checked before any request is built, so a null callback fails at once
        // and no request is sent.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Each of the eight arguments is added as a body field under its own parameter name. The
        // error branch is cast to OnError so that the library's message text reaches onError.
        RxHttp.postJson("")
                .add("accountType", accountType)
                .add("userId", userId)
                .add("subjectNo", subjectNo)
                .add("currencyNo", currencyNo)
                .add("recordDate1", recordDate1)
                .add("recordDate2", recordDate2)
                .add("accountOwner", accountOwner)
                .add("selectType", selectType)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        result -> resultCallBack.onSuccess(TAG, result),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
