/*
 * Fetches the agreement-sign list with a GET request that sends no parameters. It delivers the
 * list of DataBean items to the callback, tagged with this class's simple name, and RxLife ties
 * delivery to the owner given at construction.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgreementSignListRsBean;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class AgreementSignListModel extends BaseModel implements ApiService.RefreshAll<List<AgreementSignListRsBean.DataBean>> {

    static final String TAG=AgreementSignListModel.class.getSimpleName();
    public AgreementSignListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void refresh(SimpleCallback<List<AgreementSignListRsBean.DataBean>> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The response is parsed as a list, not a single object. The null callback was rejected
        // above, so both branches can call it directly.
        RxHttp.get("profit/agreementSignList")
                .asResultCallBackList(AgreementSignListRsBean.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        dataBeans -> resultCallBack.onSuccess(TAG, dataBeans),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
