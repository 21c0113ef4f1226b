/*
 * Queries another balance for one agent with a JSON POST. It delivers the parsed
 * GetOtherBalanceRsBean.DataBean, or an error message, to the callback on the main thread.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.GetOtherBalanceRsBean;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.rxjava.rxlife.RxLife;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

public class GetOtherBlanceModel extends BaseModel implements ApiService.SearchText<GetOtherBalanceRsBean.DataBean> {

    static final String TAG=GetOtherBlanceModel.class.getSimpleName();
    public GetOtherBlanceModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void search(@NotNull String agentNo, SimpleCallback<GetOtherBalanceRsBean.DataBean> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // The agent number is sent twice. It is formatted into the path, so agentNo "A1" gives
        // profit/getOtherBalance/A1, and it is also added as a body field of the same name.
        RxHttp.postJson("profit/getOtherBalance/%s", agentNo)
                .add("agentNo", agentNo)
                .asResultCallBack(GetOtherBalanceRsBean.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        dataBean -> resultCallBack.onSuccess(TAG, dataBean),
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
