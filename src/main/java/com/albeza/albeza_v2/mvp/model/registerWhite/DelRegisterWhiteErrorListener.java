/*
 * Hands a failed delete request to the caller's callback: it pairs the ErrorInfo message with
 * DelRegisterWhiteModel.TAG, the same tag the model uses when the server's reply is judged a
 * failure.
 */
package com.albeza.albeza_v2.mvp.model.registerWhite;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class DelRegisterWhiteErrorListener implements OnError {
    public final BaseCallbacks.SimpleCallback resultCallBack;
    public DelRegisterWhiteErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack=resultCallBack;
    }
    @Override
    public final void onError(ErrorInfo error) throws Exception {
        resultCallBack.onError(DelRegisterWhiteModel.TAG, error.getErrorMsg());
    }
}
