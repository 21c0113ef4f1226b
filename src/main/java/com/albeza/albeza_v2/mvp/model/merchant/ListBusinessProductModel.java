/*
 * Retrieves the business products for an agent by posting a JSON body whose single field is
 * agentNo. The parsed ProductInfo list, or the failure through ListBusinessProductErrorHandler,
 * goes to the callback. dispatchError forwards an ErrorInfo's message under this model's TAG.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class ListBusinessProductModel extends BaseModel implements ApiService.RetrieveText<List<ProductInfo>> {
    static final String TAG = ListBusinessProductModel.class.getSimpleName();

    public ListBusinessProductModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void retrieve(@NonNull String agentNo, BaseCallbacks.SimpleCallback<List<ProductInfo>> resultCallBack) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // agentNo travels in the JSON body through add, not in the path or the inherited params,
        // so each call sends exactly this one field.
        RxHttp.postJson("merchant/listBusinessProduct")
                .add("agentNo", agentNo)
                .asResultCallBackList(ProductInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> resultCallBack.onSuccess(TAG, data),
                        new ListBusinessProductErrorHandler(resultCallBack));
    }

    /**
     * The failure of a request, reported to the callback under TAG with the error's message.
     */
    static void dispatchError(BaseCallbacks.SimpleCallback callback, ErrorInfo error) {
        // Only the message is forwarded; the ErrorInfo's code is dropped.
        callback.onError(TAG, error.getErrorMsg());
    }
}
