/*
 * Loads the settlement card list with a JSON POST that adds no fields. It returns the cards to the
 * callback as a list of MyCardInfo.DataBean.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MyCardListModel  extends BaseModel implements ApiService.OpenAll<List<MyCardInfo.DataBean>> {

    static final String TAG= MyCardListModel.class.getSimpleName();

    public MyCardListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void open(SimpleCallback<List<MyCardInfo.DataBean>> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The response is parsed as a list. TAG marks the result's source on both paths, and
        // RxLife stops delivery once the owner's lifecycle ends.
        RxHttp.postJson("settleCard/getSettlementCardList")
                .asResultCallBackList(MyCardInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        dataBeans -> resultCallBack.onSuccess(TAG, dataBeans),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
