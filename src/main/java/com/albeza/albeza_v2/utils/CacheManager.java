package com.albeza.albeza_v2.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * 本地键值缓存, 可设有效期(秒); 过期的值读取时视为不存在
 */
public class CacheManager {

    private static final String PREFS_NAME = "cache_manager";
    private static final String EXPIRY_SUFFIX = "_expiry";

    private static CacheManager instance;

    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).remove(key + EXPIRY_SUFFIX).apply();
    }

    /**
     * @param seconds 有效期, 单位秒
     */
    public void saveWithExpiry(String key, String value, int seconds) {
        prefs.edit().putString(key, value)
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + seconds * 1000L).apply();
    }

    public void putBytes(String key, byte[] value) {
        saveString(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public byte[] getBytes(String key) {
        String value = getString(key);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    /**
     * @return 值; 没有或已过期时为 null
     */
    public String getString(String key) {
        long expiry = prefs.getLong(key + EXPIRY_SUFFIX, 0);
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            remove(key);
            return null;
        }
        return prefs.getString(key, null);
    }

    public void remove(String key) {
        prefs.edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
    }
}
