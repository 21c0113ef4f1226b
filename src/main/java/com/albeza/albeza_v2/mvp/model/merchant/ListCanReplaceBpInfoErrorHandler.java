/*
 * Bridges request failures to ListCanReplaceBpInfoModel: every ErrorInfo received is handed, with
 * the constructor's callback, to ListCanReplaceBpInfoModel.dispatchError.
 */
package com.albeza.albeza_v2.mvp.model.merchant;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class ListCanReplaceBpInfoErrorHandler implements OnError{
    public final BaseCallbacks.SimpleCallback callback;

    public ListCanReplaceBpInfoErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorInfo error) throws Exception {
        // No handling happens here; the model decides what the callback receives.
        ListCanReplaceBpInfoModel.dispatchError(callback, error);
    }
}
