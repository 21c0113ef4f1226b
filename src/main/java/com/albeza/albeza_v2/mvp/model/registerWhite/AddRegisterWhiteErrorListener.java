/*
 * Hands a failed add request to the caller's callback, passing the message from ErrorInfo together
 * with AddRegisterWhiteModel.TAG, so the failure is reported with the same tag as a rejected
 * response.
 */
package com.albeza.albeza_v2.mvp.model.registerWhite;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class AddRegisterWhiteErrorListener implements OnError {
    public final BaseCallbacks.SimpleCallback resultCallBack;
    public AddRegisterWhiteErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack=resultCallBack;
    }
    @Override
    public final void onError(ErrorInfo error) throws Exception {
        resultCallBack.onError(AddRegisterWhiteModel.TAG, error.getErrorMsg());
    }
}
