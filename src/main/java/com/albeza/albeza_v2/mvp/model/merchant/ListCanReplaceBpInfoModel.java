package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.h0;
import androidx.lifecycle.i_2;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ListCanReplaceBpInfoModel extends BaseModel implements ApiService.ExportText<List<BpInfo.DataBean>> {
    static final String TAG = ListCanReplaceBpInfoModel.class.getSimpleName();

    public ListCanReplaceBpInfoModel(i_2 owner) {
        super(owner);
    }

    @Override
    public void export(@h0 String merchantNo, BaseCallbacks.SimpleCallback<List<BpInfo.DataBean>> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        RxHttp.get("merchant/listCanReplaceBpInfo/%s", merchantNo)
                .asResultCallBackList(BpInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> resultCallBack.onSuccess(TAG, data),
                        new ListCanReplaceBpInfoErrorHandler(resultCallBack)
                );
    }
}
