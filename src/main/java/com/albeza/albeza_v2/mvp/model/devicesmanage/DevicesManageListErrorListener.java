/*
 * Turns a failed device-list query into an onError call on the supplied ValueCallback, tagged with
 * DevicesManageListModel.TAG so it matches the success path.
 */
package com.albeza.albeza_v2.mvp.model.devicesmanage;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

final class DevicesManageListErrorListener implements OnError {

    final BaseCallbacks.ValueCallback resultCallBack;

    DevicesManageListErrorListener(BaseCallbacks.ValueCallback resultCallBack) {
        this.resultCallBack = resultCallBack;
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        // Only the error message text is passed on; no count is supplied.
        resultCallBack.onError(DevicesManageListModel.TAG, info.getErrorMsg());
    }
}
