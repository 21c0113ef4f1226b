/*
 * Sends parameters supplied by the caller as a GET query for card image info. Gson decodes the raw
 * response into ProfitSaveCardImageInfo, which is reported through the callback, or an error
 * message is reported instead.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ProfitSaveCardImageInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ProfitSaveCardImageModel extends BaseModel implements ApiService.FetchByMap<ProfitSaveCardImageInfo> {

    static final String TAG=ProfitSaveCardImageModel.class.getSimpleName();
    public ProfitSaveCardImageModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void fetch(Map<String, Object> params, SimpleCallback<ProfitSaveCardImageInfo> resultCallBack) {
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // For a GET, addAll puts each map entry into the query. The body is read as plain text so
        // that Gson decodes the whole response.
        RxHttp.get("profit/saveCardImageInfo")
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        result -> {
                            try {
                                // A new Gson is created for each response. Malformed JSON throws
                                // here and is turned into onError below.
                                ProfitSaveCardImageInfo info = new Gson().fromJson(result, ProfitSaveCardImageInfo.class);
                                resultCallBack.onSuccess(TAG, info);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The try also covers onSuccess, so an exception thrown by the
                                // callback itself is also reported as this fixed error message.
                                resultCallBack.onError(TAG, "解析异常");
                            }
                        },
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
