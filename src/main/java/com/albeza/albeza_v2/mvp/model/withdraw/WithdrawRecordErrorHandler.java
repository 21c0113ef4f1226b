/*
 * WithdrawRecordListModel uses this as the error consumer for its request. Both accept overloads
 * delegate to RxParseHelper with this handler. onError reports the ErrorInfo message to the
 * callback.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;
import com.albeza.rxhttp.parse.RxParseHelper;

public final class WithdrawRecordErrorHandler implements OnError {
    public final BaseCallbacks.SimpleCallback callback;

    public WithdrawRecordErrorHandler(BaseCallbacks.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) throws Exception {
        RxParseHelper.onNext(this, value);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        RxParseHelper.onError(this, throwable);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // The tag is WithdrawRecordListModel.TAG, matching the tag that model uses for successful
        // pages.
        callback.onError(WithdrawRecordListModel.TAG, errorInfo.getErrorMsg());
    }
}
