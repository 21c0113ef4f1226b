/*
 * Signs a receiving-card agreement. submit posts the card id and acqName as JSON to
 * profit/signAgreement and passes the String result to onSuccess. The class has no TAG field, so
 * success uses the literal tag ContentValues. SignAgreementErrorHandler reports failures under
 * that same tag.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * 收款卡签约
 */
public class WithdrawSignAgreementModel extends BaseModel implements ApiService.SubmitPair<String>{
    public WithdrawSignAgreementModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void submit(String cardId, String acqName, final BaseCallbacks.SimpleCallback<String> callback) {
        // The callback is checked before the request, so neither result path can run against a
        // null callback.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        RxHttp.postJson("profit/signAgreement")
                .add("cardId", cardId)
                .add("acqName", acqName)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(o -> callback.onSuccess("ContentValues", o), new SignAgreementErrorHandler(callback));
    }
}
