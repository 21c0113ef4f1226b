/*
 * Reports a failed agent business lookup to the wrapped callback through onError, tagged with
 * AddRequireQueryFilterModel's TAG and carrying the error's message.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class AddRequireQueryFilterErrorHandler implements OnError {
    public final BaseCallbacks.SimpleCallback callback;

    public AddRequireQueryFilterErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {

        callback.onError(AddRequireQueryFilterModel.TAG, error.getErrorMsg());
    }
}
