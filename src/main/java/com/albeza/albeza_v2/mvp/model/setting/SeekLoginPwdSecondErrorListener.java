/*
 * Reports a failed second step of the password reset to the stored callback, with
 * SeekLoginPwdSecondModel.TAG and the ErrorInfo message, matching how the model tags its own
 * reports.
 */
package com.albeza.albeza_v2.mvp.model.setting;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class SeekLoginPwdSecondErrorListener implements OnError {
    public final BaseCallbacks.SimpleCallback resultCallBack;

    public SeekLoginPwdSecondErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        resultCallBack.onError(SeekLoginPwdSecondModel.TAG, error.getErrorMsg());
    }
}
