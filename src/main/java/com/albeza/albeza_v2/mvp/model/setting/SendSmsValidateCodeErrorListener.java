/*
 * Reports a failed SMS send request to the stored callback, giving SendSmsValidateCodeModel.TAG
 * and the ErrorInfo message so failures share the model's tag.
 */
package com.albeza.albeza_v2.mvp.model.setting;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class SendSmsValidateCodeErrorListener implements OnError {
    public final BaseCallbacks.SimpleCallback resultCallBack;

    public SendSmsValidateCodeErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        resultCallBack.onError(SendSmsValidateCodeModel.TAG, error.getErrorMsg());
    }
}
