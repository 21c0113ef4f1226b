package com.albeza.rxhttp.parse;

import com.google.gson.JsonParseException;

import java.io.IOException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as the screens show it: the server's code and message when it answered with a
 * failure (see ResultCallBackParse), else the HTTP status or a fixed text for the kind of failure.
 */
public class ErrorInfo {

    private int errorCode;
    private String errorMsg;

    public ErrorInfo(Throwable throwable) {
        if (throwable instanceof ParseException) {
            String code = ((ParseException) throwable).getErrorCode();
            errorCode = Integer.parseInt(code);
            errorMsg = throwable.getMessage() == null || throwable.getMessage().isEmpty() ? code : throwable.getMessage();
        } else if (throwable instanceof HttpStatusCodeException) {
            errorCode = ((HttpStatusCodeException) throwable).getStatusCode();
            errorMsg = "网络错误(" + errorCode + ")";
        } else if (throwable instanceof JsonParseException) {
            errorCode = -1;
            errorMsg = "解析异常";
        } else if (throwable instanceof IOException) {
            errorCode = -1;
            errorMsg = "网络异常请重试";
        } else {
            errorCode = -1;
            errorMsg = throwable.getMessage() == null ? throwable.toString() : throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
