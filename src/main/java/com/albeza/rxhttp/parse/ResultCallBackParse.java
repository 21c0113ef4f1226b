package com.albeza.rxhttp.parse;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;
import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * The server answers every HTTP request in one JSON envelope:
 * <pre>
 * {"success": true, "code": 200, "message": "text the screens show", "data": ..., "count": 57}
 * </pre>
 * code 200 is success; any other code is a failure, and message says why. data is the value the
 * request asked for (an object, a list, or a plain string); count, on list pages only, is the
 * total number of rows. Beans read with asClass/asString take the whole envelope (getData,
 * getCount, getMessage, getCode, isSuccess); asResultCallBack(X.class) emits data read as X and
 * asResultCallBackList(X.class) data read as List&lt;X&gt;. A failure, or code 200 without data,
 * fails the stream with ParseException(code, message), which ErrorInfo turns into getErrorCode()
 * and getErrorMsg(); for String, a missing data gives message.
 */
@Parser(name = "ResultCallBack", wrappers = {List.class})
public class ResultCallBackParse<T> extends AbstractParser<T> {

    private static final int SUCCESS_CODE = 200;

    protected ResultCallBackParse() {
        super();
    }

    public ResultCallBackParse(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        Envelope envelope = convert(response, Envelope.class);
        T t = null;
        if (envelope.data != null && !envelope.data.isJsonNull()) {
            if (mType == String.class && !envelope.data.isJsonPrimitive()) {
                t = (T) envelope.data.toString();
            } else {
                t = GsonUtil.getGson().fromJson(envelope.data, mType);
            }
        }
        if (t == null && mType == String.class) {
            t = (T) envelope.message;
        }
        if (envelope.code != SUCCESS_CODE || t == null) {
            throw new ParseException(String.valueOf(envelope.code), envelope.message, response);
        }
        return t;
    }

    /** The envelope's fields as the server names them. */
    static class Envelope {
        boolean success;
        int code;
        String message;
        JsonElement data;
    }
}
