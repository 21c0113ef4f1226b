/*
 * Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException (RxHttp is not served by Maven
 * here): thrown by a parser when the server answered but its answer is not a success. Carries the
 * server's code and message and the request it answers.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class ParseException extends IOException {

    private final String errorCode;
    private final String requestMethod;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
        Request request = response == null ? null : response.request();
        requestMethod = request == null ? null : request.method();
        requestUrl = request == null ? null : request.url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    /** The server's code, as RxHttp gives it. */
    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + requestMethod + " " + requestUrl
                + " code=" + errorCode + " message=" + getMessage();
    }
}
