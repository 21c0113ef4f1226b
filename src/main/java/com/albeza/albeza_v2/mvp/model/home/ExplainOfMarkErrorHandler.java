/*
 * Passes failures of the explain-of-mark request to the caller's SimpleCallback, labelled with
 * ExplainOfMarkModel.tag so that its errors and successes share one label.
 */
package com.albeza.albeza_v2.mvp.model.home;

import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;

public final class ExplainOfMarkErrorHandler implements OnError {
    public final SimpleCallback callback;

    public ExplainOfMarkErrorHandler(SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError(ErrorInfo error) throws Exception {
        callback.onError(ExplainOfMarkModel.tag, error.getErrorMsg());
    }
}
