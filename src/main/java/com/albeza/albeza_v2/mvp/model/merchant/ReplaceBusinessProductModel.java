/*
 * Posts merchantNo, bpId and newBpId to the business-product replace endpoint. A normal result and
 * an error whose code is 200 both end in onSuccess with the same fixed message, and any other
 * error reaches onError. ReplaceBusinessProductErrorHandler is built with this model and the
 * callback. dispatchReplaceError is the public entry to the private error handling.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * @Description: 更换业务产品
 */
public class ReplaceBusinessProductModel extends BaseModel implements ApiService.CreateTriple<String> {

    private static final String TAG = ReplaceBusinessProductModel.class.getSimpleName();

    private final String successMessage = "更改业务产品成功";

    public ReplaceBusinessProductModel(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * The server's data is ignored; the callback always receives successMessage.
     */
    private void onReplaceSuccess(BaseCallbacks.SimpleCallback callback, String data) throws Exception {
        callback.onSuccess(TAG, successMessage);
    }

    private void handleReplaceError(BaseCallbacks.SimpleCallback callback, ErrorInfo error) throws Exception {
        // An ErrorInfo with code 200 counts as success. Any other code, such as 500, forwards
        // getErrorMsg() to onError.
        if (error.getErrorCode() == 200) {
            callback.onSuccess(TAG, successMessage);
        } else {
            callback.onError(TAG, error.getErrorMsg());
        }
    }

    @Override
    public void create(
        @NonNull String merchantNo,
        @NonNull String bpId,
        @NonNull String newBpId,
        BaseCallbacks.SimpleCallback<String> resultCallBack
    ) {
        if (resultCallBack == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }
        // These keys are put into the inherited params on every call, so values from a previous
        // call are overwritten.
        params.put("merchantNo", merchantNo);
        params.put("bpId", bpId);
        params.put("newBpId", newBpId);

        RxHttp.postJson("merchant/replaceBusinessProduct")
                .addAll(params)
                .asResultCallBack(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> onReplaceSuccess(resultCallBack, data),
                        new ReplaceBusinessProductErrorHandler(this, resultCallBack));
    }

    // helper method to expose handleReplaceError for the error handler
    public void dispatchReplaceError(BaseCallbacks.SimpleCallback callback, ErrorInfo error) {
        // handleReplaceError declares Exception, so this catch lets the public method omit a
        // throws clause while rethrowing whatever was raised.
        try {
            handleReplaceError(callback, error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T has no effect at run time, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) t;
    }
}
