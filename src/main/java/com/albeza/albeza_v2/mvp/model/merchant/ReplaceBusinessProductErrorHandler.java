/*
 * Connects request failures to a ReplaceBusinessProductModel instance; it keeps both the model and
 * the callback and calls dispatchReplaceError on that specific model.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class ReplaceBusinessProductErrorHandler implements OnError{
    public final ReplaceBusinessProductModel model;
    public final BaseCallbacks.SimpleCallback callback;

    public ReplaceBusinessProductErrorHandler(ReplaceBusinessProductModel model, BaseCallbacks.SimpleCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) {
        model.dispatchReplaceError(callback, error);
    }
}
