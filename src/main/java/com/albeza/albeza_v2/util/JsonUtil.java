package com.albeza.albeza_v2.util;

<<<<<<< HEAD
import com.google.gson.Gson;
=======
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
>>>>>>> h4-corebase
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
<<<<<<< HEAD
 * 对象与 JSON 文本互转; 文本里记下对象的类名, 读回时还原成同一类型
=======
 * JSON text for objects kept in SharedPreferences (ShareDataStore): the text names the object's
 * class next to its fields, so fromJson gives back an object of that class without being told it.
>>>>>>> h4-corebase
 */
public class JsonUtil {

    private static final String KEY_TYPE = "type";
<<<<<<< HEAD
    private static final String KEY_DATA = "data";
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        JsonObject json = new JsonObject();
        json.addProperty(KEY_TYPE, object.getClass().getName());
        json.add(KEY_DATA, GSON.toJsonTree(object));
        return json.toString();
    }

    /**
     * @return 还原的对象; 文本不是 {@link #toJson} 写出的格式时为 null
     */
    public static Object fromJson(String text) {
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            Class<?> type = Class.forName(json.get(KEY_TYPE).getAsString());
            return GSON.fromJson(json.get(KEY_DATA), type);
        } catch (Exception e) {
=======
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
>>>>>>> h4-corebase
            return null;
        }
    }
}
