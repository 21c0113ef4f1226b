/*
 * Fetches one page of settlement-account withdrawal records. filter puts the page number and size
 * into the URL path and sends every entry of params as the JSON body. It asks asResultCallBack for
 * a WithdrawRecordInfo.DataBean, which goes straight to onSuccess. Failures go through
 * WithdrawRecordErrorHandler, and results arrive on the main thread while the owner is alive.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

/**
 * 结算户提现记录列表接口
 */
public class WithdrawRecordListModel extends BaseModel implements ApiService.FilterByMap<WithdrawRecordInfo.DataBean> {
    static final String TAG = WithdrawRecordListModel.class.getSimpleName();

    public WithdrawRecordListModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void filter(@NotNull int pageNumber, @NotNull int size, @NonNull Map<String, Object> params, final BaseCallbacks.SimpleCallback<WithdrawRecordInfo.DataBean> callback) {
        // The %s placeholders are filled in order, so pageNumber 2 and size 20 give
        // settleCard/queryWithdrawRecordList/2/20.
        RxHttp.postJson("settleCard/queryWithdrawRecordList/%s/%s", pageNumber, size)
                .addAll(params)
                .asResultCallBack(WithdrawRecordInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(o -> callback.onSuccess(TAG, o), new WithdrawRecordErrorHandler(callback));
    }
}
