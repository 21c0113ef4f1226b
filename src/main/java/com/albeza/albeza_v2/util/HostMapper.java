/*
 * Rewrites request URLs to another host using a JSON map stored in preferences under HOST_MAP_KEY.
 * It also provides a callback base class that records its generic type argument when constructed.
 * The singleton holds no state, and replaceHostWithMapping is static.
 */
package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONObject;

public class HostMapper {
    public static HostMapper instance;

    public static HostMapper getInstance() {
        if (instance == null) {
            instance = new HostMapper();
        }
        return instance;
    }

    /**
     * 尝试将url的host用mapping里的新值替换
     *
     * @return 替换后的url
     */
    public static String replaceHostWithMapping(String url) {
        try {
            String mapStr = PrefsManager.getString(Constants.HOST_MAP_KEY);
            if (TextUtils.isEmpty(mapStr)) {
                return url;
            }
            // Version-check URLs always keep their original host, even when a mapping would match.
            if (url.contains("checkVersion")) {
                // 升级接口单独处理
                return url;
            }
            JSONObject jsonObject = new JSONObject(mapStr);
            Iterator<String> keys = jsonObject.keys();
            String oldHost;
            String newHost;
            // Keys are tried in the JSON object's iteration order; the first old host contained in
            // the URL wins, and replace swaps every occurrence of it.
            while (keys.hasNext()) {
                oldHost = keys.next();
                newHost = jsonObject.optString(oldHost);
                if (url.contains(oldHost)) {
                    return url.replace(oldHost, newHost);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static abstract class HttpCallback<T> {
        /**
         * Resolved in the field initializer, so an anonymous subclass such as new
         * HttpCallback<Foo>(){...} captures Foo; a subclass without a type argument throws during
         * construction.
         */
        Type type = resolveTypeArgument(getClass());

        static Type resolveTypeArgument(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(T response);

        public abstract void onFailure(T response, Exception e);
    }
}
