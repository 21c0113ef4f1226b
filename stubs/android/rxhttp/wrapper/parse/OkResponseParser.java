/*
 * Stand-in for RxHttp's rxhttp.wrapper.parse.OkResponseParser (RxHttp is not served by Maven
 * here): the OkHttp response itself (asOkResponse). Its body is read into memory here, on the
 * request's thread, so the subscriber can read it on any thread.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkResponseParser implements Parser<Response> {

    @Override
    public Response onParse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) return response;
        byte[] bytes = body.bytes();
        return response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
    }
}
