/*
 * Forwards a failed login request's message to the wrapped callback, tagged with LoginModel's TAG
 * so the error is reported under the same name as a login success.
 */
package com.albeza.albeza_v2.mvp.model.login;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class LoginErrorHandler implements OnError {
    public final BaseCallbacks.SimpleCallback callback;

    public LoginErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {

        callback.onError(LoginModel.TAG, error.getErrorMsg());
    }
}
