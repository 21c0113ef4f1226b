/*
 * Routes a failed request to a SimpleCallback. Both accept overloads hand this handler and their
 * argument to RxParseHelper. onError reports the ErrorInfo message to the callback under
 * ProfitSaveCardImageModel.TAG.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;
import com.albeza.rxhttp.parse.RxParseHelper;

public final class SaveCardImageErrorHandler implements OnError {
    /**
     * The raw type lets this handler fit a callback of any result type; it is assigned only in the
     * constructor.
     */
    public final BaseCallbacks.SimpleCallback callback;

    public SaveCardImageErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        RxParseHelper.onNext(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        RxParseHelper.onError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        callback.onError(ProfitSaveCardImageModel.TAG, errorInfo.getErrorMsg());
    }
}
