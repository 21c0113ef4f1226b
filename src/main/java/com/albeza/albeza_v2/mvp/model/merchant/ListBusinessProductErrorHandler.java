/*
 * Adapts ListBusinessProductModel's error path to the OnError interface by forwarding each
 * ErrorInfo, with the stored callback, to ListBusinessProductModel.dispatchError.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class ListBusinessProductErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public ListBusinessProductErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // Any exception from dispatching is passed on, because the method declares throws
        // Exception.
        ListBusinessProductModel.dispatchError(callback, error);
    }
}
