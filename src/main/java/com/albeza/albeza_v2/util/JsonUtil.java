package com.albeza.albeza_v2.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSON text for objects kept in SharedPreferences (ShareDataStore): the text names the object's
 * class next to its fields, so fromJson gives back an object of that class without being told it.
 */
public class JsonUtil {

    private static final String KEY_TYPE = "type";
    private static final String KEY_VALUE = "value";

    private static final Gson gson = new Gson();

    private JsonUtil() {
    }

    /**
     * @return null for null, else {"type": class name, "value": the object's JSON}
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty(KEY_TYPE, object.getClass().getName());
        wrapper.add(KEY_VALUE, gson.toJsonTree(object));
        return wrapper.toString();
    }

    /**
     * @return the object written by toJson, or null for text toJson did not write (empty, not
     * JSON, or a class that no longer exists)
     */
    public static Object fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject wrapper = element.getAsJsonObject();
            if (!wrapper.has(KEY_TYPE) || !wrapper.has(KEY_VALUE)) {
                return null;
            }
            Class<?> type = Class.forName(wrapper.get(KEY_TYPE).getAsString());
            return gson.fromJson(wrapper.get(KEY_VALUE), type);
        } catch (RuntimeException | ClassNotFoundException e) {
            return null;
        }
    }
}
