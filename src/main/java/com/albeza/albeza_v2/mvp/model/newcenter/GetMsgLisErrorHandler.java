/*
 * Implements OnError for the notice-list request by handing each ErrorInfo and the stored
 * ValueCallback to GetMsgLisDataModel.handleError.
 */
package com.albeza.albeza_v2.mvp.model.newcenter;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class GetMsgLisErrorHandler implements OnError{
    public final GetMsgLisDataModel model;
    /**
     * Raw type, so it matches handleError's generic parameter without a cast.
     */
    public final BaseCallbacks.ValueCallback callback;

    public GetMsgLisErrorHandler(GetMsgLisDataModel model, BaseCallbacks.ValueCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) {
        model.handleError(callback, error);
    }
}
