/*
 * Implements OnError for merchant-parameter queries by passing each ErrorInfo and the captured
 * callback on to QueryMerchantParamsModel.dispatchError.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class QueryMerchantParamsErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public QueryMerchantParamsErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // The callback is fixed at construction, so one handler serves one request's caller.
        QueryMerchantParamsModel.dispatchError(callback, error);
    }
}
