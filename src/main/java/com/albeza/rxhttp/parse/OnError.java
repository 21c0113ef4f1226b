package com.albeza.rxhttp.parse;

import io.reactivex.functions.Consumer;

/**
 * The error consumer of a request: RxJava hands it the Throwable, and it hands the screen an
 * ErrorInfo made of it. A lambda `(OnError) error -> ...` or a class implements onError only.
 */
@SuppressWarnings("rawtypes")
public interface OnError extends Consumer {

    @Override
    default void accept(Object o) throws Exception {
        RxParseHelper.onNext(this, o);
    }

    default void accept(Throwable throwable) throws Exception {
        RxParseHelper.onError(this, throwable);
    }

    void onError(ErrorInfo errorInfo) throws Exception;
}
