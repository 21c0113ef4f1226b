/*
 * Reports a failed ID-card lookup to the stored callback, using GetRegisterWhiteByIdCardModel.TAG
 * and the message taken from ErrorInfo, so both outcomes of the lookup carry one tag.
 */
package com.albeza.albeza_v2.mvp.model.registerWhite;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class GetRegisterWhiteByIdCardErrorListener implements OnError {
    public final BaseCallbacks.SimpleCallback resultCallBack;
    public GetRegisterWhiteByIdCardErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack=resultCallBack;
    }
    @Override
    public final void onError(ErrorInfo error) throws Exception {
        resultCallBack.onError(GetRegisterWhiteByIdCardModel.TAG, error.getErrorMsg());
    }
}
