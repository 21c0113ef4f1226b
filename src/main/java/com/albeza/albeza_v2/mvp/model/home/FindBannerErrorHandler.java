/*
 * Passes failures of the banner request to the caller's SimpleCallback, labelled with
 * FindBannerModel.tag so that its errors and successes share one label.
 */
package com.albeza.albeza_v2.mvp.model.home;

import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class FindBannerErrorHandler implements OnError {
    public final SimpleCallback callback;

    public FindBannerErrorHandler(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        callback.onError(FindBannerModel.tag, error.getErrorMsg());
    }
}
