/*
 * Turns a failed pre-change check into an onError call on the supplied SimpleCallback, tagged with
 * DevCheckUpdateActModel.TAG so it matches the success path.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

final class DevCheckUpdateActErrorListener implements OnError {

    final BaseCallbacks.SimpleCallback resultCallBack;

    DevCheckUpdateActErrorListener(BaseCallbacks.SimpleCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        // Only the error message text from ErrorInfo is forwarded.
        resultCallBack.onError(DevCheckUpdateActModel.TAG, info.getErrorMsg());
    }
}
