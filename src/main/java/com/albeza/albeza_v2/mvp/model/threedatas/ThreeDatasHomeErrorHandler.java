/*
 * Adapts RxHttp's OnError for the home-summary request, passing the message from ErrorInfo to the
 * callback along with ThreeDatasModel.TAG.
 */
package com.albeza.albeza_v2.mvp.model.threedatas;

import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

/**
 * Forwards request errors to the callback, tagged with the model's TAG.
 */

public final class ThreeDatasHomeErrorHandler implements OnError {
    public final SimpleCallback callBack;

    public ThreeDatasHomeErrorHandler(SimpleCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        // Only the message text is forwarded, and the raw SimpleCallback type accepts it whatever
        // the success payload type is.
        callBack.onError(ThreeDatasModel.TAG, error.getErrorMsg());
    }


}
