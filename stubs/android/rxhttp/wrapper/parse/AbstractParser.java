/*
 * Stand-in for RxHttp's rxhttp.wrapper.parse.AbstractParser (RxHttp is not served by Maven here):
 * a Parser that knows the type it parses to, either given to its constructor or, for an anonymous
 * subclass such as `new ResultCallBackParse<List<X>>() {}`, read from its type argument. convert()
 * reads the body of a successful response with Gson.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.utils.GsonUtil;

public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    protected AbstractParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    /**
     * The body of the response as text; a response whose status is not 2xx throws
     * HttpStatusCodeException instead.
     */
    protected String getResult(Response response) throws IOException {
        ResponseBody body = response.body();
        String result = body == null ? "" : body.string();
        if (!response.isSuccessful()) {
            throw new HttpStatusCodeException(response, result);
        }
        return result;
    }

    /** The body of the response read with Gson as the given type (as text when it is String). */
    @SuppressWarnings("unchecked")
    protected <R> R convert(Response response, Type type) throws IOException {
        String result = getResult(response);
        if (type == String.class) return (R) result;
        return GsonUtil.getGson().fromJson(result, type);
    }
}
