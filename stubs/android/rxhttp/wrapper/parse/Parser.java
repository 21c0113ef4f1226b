/*
 * Stand-in for RxHttp's rxhttp.wrapper.parse.Parser (RxHttp is not served by Maven here): turns an
 * OkHttp response into the value a request's Observable emits.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

public interface Parser<T> {

    T onParse(Response response) throws IOException;
}
