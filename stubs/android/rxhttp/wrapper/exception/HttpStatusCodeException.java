/*
 * Stand-in for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException (RxHttp is not served by
 * Maven here): thrown when the HTTP status of a response is not 2xx. Carries the status and the
 * body text.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class HttpStatusCodeException extends IOException {

    private final int statusCode;
    private final String result;
    private final String requestMethod;
    private final String requestUrl;

    public HttpStatusCodeException(Response response, String result) {
        super(response.message());
        statusCode = response.code();
        this.result = result;
        Request request = response.request();
        requestMethod = request.method();
        requestUrl = request.url().toString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The HTTP status, as RxHttp gives it. */
    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + requestMethod + " " + requestUrl
                + " status=" + statusCode + " body=" + result;
    }
}
