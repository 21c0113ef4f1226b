package com.albeza.albeza_v2.mvp.model.publicdata;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

/**
 * Adapts public-data request failures to the callback, tagged with PublicDataModel.TAG and
 * carrying only the error message.
 */
public final class PublicDataErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public PublicDataErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // The rest of ErrorInfo is dropped.
        callback.onError(PublicDataModel.TAG, error.getErrorMsg());
    }
}
