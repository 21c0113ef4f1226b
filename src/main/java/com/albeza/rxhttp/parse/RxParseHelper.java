package com.albeza.rxhttp.parse;

/**
 * The bodies of OnError's default methods, for the handlers that override them and pass on.
 */
public final class RxParseHelper {

    private RxParseHelper() {
    }

    /** What RxJava passes an error consumer is the Throwable. */
    public static void onNext(OnError onError, Object value) throws Exception {
        onError.accept((Throwable) value);
    }

    public static void onError(OnError onError, Throwable throwable) throws Exception {
        onError.onError(new ErrorInfo(throwable));
    }
}
