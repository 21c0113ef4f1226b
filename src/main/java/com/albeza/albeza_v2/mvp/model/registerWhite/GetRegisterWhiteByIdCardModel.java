/*
 * Looks up entries by agent number and ID card number. It posts both as JSON to
 * registerWhite/getRegisterWhiteByIdCard, and asResultCallBackList turns the reply into a list of
 * RegisterWhiteBeanInfo. The list is handed to onSuccess unchanged. No success flag is read in
 * this class, unlike the add and delete models.
 */
package com.albeza.albeza_v2.mvp.model.registerWhite;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.RegisterWhiteBeanInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public final class GetRegisterWhiteByIdCardModel extends BaseModel implements ApiService.SavePair<List<RegisterWhiteBeanInfo>> {
    /**
     * Its value is "GetRegisterWhiteByIdCardModel", read by the error listener too.
     */
    static final String TAG = GetRegisterWhiteByIdCardModel.class.getSimpleName();

    public GetRegisterWhiteByIdCardModel(LifecycleOwner lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void save(@NonNull String agentNo, @NonNull String idCardNo, BaseCallbacks.SimpleCallback<List<RegisterWhiteBeanInfo>> resultCallBack) {
        // Guards the callback before the request starts; the annotated strings are not checked at
        // runtime.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        RxHttp.postJson("registerWhite/getRegisterWhiteByIdCard")
                .add("agentNo", agentNo)
                .add("idCardNo", idCardNo)
                .asResultCallBackList(RegisterWhiteBeanInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> resultCallBack.onSuccess(TAG, list), new GetRegisterWhiteByIdCardErrorListener(resultCallBack));
    }
}
