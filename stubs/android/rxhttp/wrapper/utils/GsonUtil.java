/*
 * Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil (RxHttp is not served by Maven here): the
 * one Gson RxHttp writes request bodies and reads responses with.
 */
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtil {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) gson = buildGson();
        return gson;
    }

    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }

    public static String toJson(Object object) {
        return getGson().toJson(object);
    }
}
