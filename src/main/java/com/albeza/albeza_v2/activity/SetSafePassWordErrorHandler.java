/*
 * Adapts RxHttp's parse callbacks for the safe-password screen. Both accept overloads delegate to
 * RxParseHelper, and onError hands the whole ErrorInfo, not just its message, to the activity's
 * withdraw-switch error handler.
 */
package com.albeza.albeza_v2.activity;

import com.albeza.rxhttp.parse.ErrorInfo;
import com.albeza.rxhttp.parse.OnError;
import com.albeza.rxhttp.parse.RxParseHelper;

public final class SetSafePassWordErrorHandler implements OnError {
    public final SetSafePassWordAct activity;

    public SetSafePassWordErrorHandler(SetSafePassWordAct activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        RxParseHelper.onNext(this, o);
    }

    @Override public void accept(Throwable e) throws Exception {
        RxParseHelper.onError(this, e);
    }

    @Override public final void onError(ErrorInfo errorInfo) {
        activity.handleWithdrawSwitchError(errorInfo);
    }
}
