/*
 * Stand-in for RxHttp's rxhttp.wrapper.parse.SimpleParser (RxHttp is not served by Maven here):
 * the whole body read as the given type (asString, asClass).
 */
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

public class SimpleParser<T> extends AbstractParser<T> {

    protected SimpleParser() {
        super();
    }

    public SimpleParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        return convert(response, mType);
    }
}
