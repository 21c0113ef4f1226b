package com.albeza.albeza_v2.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 对象与 JSON 文本互转; 文本里记下对象的类名, 读回时还原成同一类型
 */
public class JsonUtil {

    private static final String KEY_TYPE = "type";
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
            return null;
        }
    }
}
