/*
 * Posts one page of income details as JSON and hands the parsed list, or the error message, to a
 * SimpleCallback under TAG. authorize validates its arguments and builds the request. It then uses
 * asResultCallBackList to parse the body, with InComeDetailErrorListener on the failure path.
 */
package com.albeza.albeza_v2.mvp.model.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.InComeDetailInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class InComeDetailModel extends BaseModel implements ApiService.AuthorizeInt<List<InComeDetailInfo.DataBean>>{
    static final String TAG = InComeDetailModel.class.getSimpleName();
    /**
     * 每页显示条数
     */
    private static final int PAGE_SIZE = 10;

    public InComeDetailModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void authorize(int pageNo, @NonNull String agentNo, @NonNull String timeUnit, final BaseCallbacks.SimpleCallback<List<InComeDetailInfo.DataBean>> resultCallBack) {
        // Checks run before the request, so an empty or null timeUnit fails at once with
        // IllegalStateException.
        if(resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        if (TextUtils.isEmpty(timeUnit)) throw new IllegalStateException("=== timeUnit is null===");

        // PAGE_SIZE is fixed, so with pageNo 1 the path becomes income/incomeDetail/1/10.
        RxHttp.postJson("income/incomeDetail/%s/%s", pageNo, PAGE_SIZE)
                .add("agentNo", agentNo)
                .add("timeUnit", timeUnit)
                .asResultCallBackList(InComeDetailInfo.DataBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(
                        list -> resultCallBack.onSuccess(TAG, list),
                        new InComeDetailErrorListener(resultCallBack)
                );
    }
}
