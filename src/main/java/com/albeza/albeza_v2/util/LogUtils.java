package com.albeza.albeza_v2.util;

import android.util.Log;

/**
 * 调试日志
 */
public class LogUtils {

    private static final String TAG = "albeza";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void saveValue(String key, String value) {
        log(key, key + " = " + value);
    }
}
