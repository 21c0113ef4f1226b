/*
 * Reports a failed first step of the password reset to the stored callback, with
 * SeekLoginPwdFirstModel.TAG and the message carried by ErrorInfo.
 */
package com.albeza.albeza_v2.mvp.model.setting;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class SeekLoginPwdFirstErrorListener implements OnError {
    public final BaseCallbacks.SimpleCallback resultCallBack;

    public SeekLoginPwdFirstErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        resultCallBack.onError(SeekLoginPwdFirstModel.TAG, error.getErrorMsg());
    }
}
