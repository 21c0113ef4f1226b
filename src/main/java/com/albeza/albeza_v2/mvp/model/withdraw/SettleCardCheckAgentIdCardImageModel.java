/*
 * Checks agent ID-card image info by sending the caller's parameters as a GET query. Gson decodes
 * the raw JSON into SettleCardCheckAgentIdCardInfo. Decoding failures become onError with a fixed
 * message, while request errors pass on the library's message.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SettleCardCheckAgentIdCardInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.OnError;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class SettleCardCheckAgentIdCardImageModel extends BaseModel implements ApiService.PutByMap<SettleCardCheckAgentIdCardInfo> {

    static final String TAG= SettleCardCheckAgentIdCardImageModel.class.getSimpleName();
    public SettleCardCheckAgentIdCardImageModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void put(@NonNull Map<String, Object> params, @NonNull SimpleCallback<SettleCardCheckAgentIdCardInfo> resultCallBack) {
        // @NonNull is only an annotation. This explicit check still throws before any request if a
        // null callback gets through.
        if (resultCallBack == null) throw new IllegalStateException("=== resultCallBack is null===");
        // Each params entry becomes a query parameter, and nothing is added or checked here.
        RxHttp.get("settleCard/checkAgentIdCardImageInfo")
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        result -> {
                            try {
                                // The whole response text is decoded, not an unwrapped data field.
                                SettleCardCheckAgentIdCardInfo info = new Gson().fromJson(result, SettleCardCheckAgentIdCardInfo.class);
                                resultCallBack.onSuccess(TAG, info);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // This line is also reached if onSuccess throws, because onSuccess
                                // sits inside the same try.
                                resultCallBack.onError(TAG, "解析异常");
                            }
                        },
                        (OnError) error -> resultCallBack.onError(TAG, error.getErrorMsg())
                );
    }
}
