package com.albeza.albeza_v2.mvp.model.publicdata;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

/**
 * Reports version-check failures straight to the callback, passing CheckVersionModel's TAG and the
 * error message.
 */
public final class CheckVersionErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public CheckVersionErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // The model is not called here.
        callback.onError(CheckVersionModel.TAG, error.getErrorMsg());
    }
}
