/*
 * Turns a failed income-detail request into an onError call on the supplied SimpleCallback, tagged
 * with InComeDetailModel.TAG to match the success path.
 */
package com.albeza.albeza_v2.mvp.model.detail;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

final class InComeDetailErrorListener implements OnError {

    final BaseCallbacks.SimpleCallback resultCallBack;

    InComeDetailErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        // Only the error message text from ErrorInfo is forwarded.
        resultCallBack.onError(InComeDetailModel.TAG, info.getErrorMsg());
    }
}
