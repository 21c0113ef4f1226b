/*
 * Requests one page of merchant records. The page number and size form the last two path segments,
 * and the caller's filters are posted as the JSON body. The whole response is parsed into
 * MerchantManagerInfo for the callback. dispatchError reports a failure under this model's TAG.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * @Description: 商户基本信息
 *
 */
public class ListMerchantInfoModel extends BaseModel implements ApiService.QueryPage<MerchantManagerInfo> {
    static final String TAG = ListMerchantInfoModel.class.getSimpleName();

    public ListMerchantInfoModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void queryPage(int pageNo, int pageSize, @NonNull Map<String, String> query,
                          BaseCallbacks.SimpleCallback<MerchantManagerInfo> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // With pageNo 1 and pageSize 10 the path is merchant/listMerchantInfo/1/10. The query map
        // is only read by addAll here; this model does not add page keys to it.
        RxHttp.postJson("merchant/listMerchantInfo/%s/%s", pageNo, pageSize)
                .addAll(query)
                .asClass(MerchantManagerInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                            resultCallBack.onSuccess(TAG, data);
                        },
                        new ListMerchantInfoErrorHandler(resultCallBack)
                );
    }

    /**
     * The failure of a request, reported to the callback under TAG with the error's message.
     */
    static void dispatchError(BaseCallbacks.SimpleCallback callback, ErrorInfo error) {
        // Only the message is forwarded; the error code is dropped.
        callback.onError(TAG, error.getErrorMsg());
    }
}
