/*
 * Routes a failed product-query request's ErrorInfo, together with the callback captured at
 * construction, to HardProductQueryModel.dispatchError, so the model reports the failure.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class HardProductQueryErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public HardProductQueryErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // Exceptions thrown while dispatching propagate, since onError declares throws Exception.
        HardProductQueryModel.dispatchError(callback, error);
    }
}
