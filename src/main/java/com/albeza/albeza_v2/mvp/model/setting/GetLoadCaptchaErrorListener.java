/*
 * Reports a failed captcha fetch to the stored callback, pairing GetLoadCaptchaModel.TAG with the
 * message from ErrorInfo, which keeps failure reports under the model's tag.
 */
package com.albeza.albeza_v2.mvp.model.setting;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class GetLoadCaptchaErrorListener implements OnError {
    public final BaseCallbacks.SimpleCallback resultCallBack;

    public GetLoadCaptchaErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        resultCallBack.onError(GetLoadCaptchaModel.TAG, error.getErrorMsg());
    }
}
