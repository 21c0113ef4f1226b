package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class GetMerchantDetailsModel extends BaseModel implements ApiService.BindText<MenchantDetailInfo.DataBean> {
    static final String TAG = GetMerchantDetailsModel.class.getSimpleName();
    public GetMerchantDetailsModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void bind(@NonNull String merchantNo, BaseCallbacks.SimpleCallback<MenchantDetailInfo.DataBean> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.get("merchant/getMerchantDetails/%s", merchantNo)
                .asResultCallBack(MenchantDetailInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> resultCallBack.onSuccess(TAG, data),
                        new MerchantDetailsErrorHandler(resultCallBack)
                );
    }
}
