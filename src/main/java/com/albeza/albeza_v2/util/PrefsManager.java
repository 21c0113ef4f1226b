/*
 * Wraps the "albeza" SharedPreferences file behind static getters and setters. The constructor
 * fills the static prefs and editor, so getInstance(context) must run before any other method;
 * until then they throw NullPointerException. Each write goes through the one shared editor and
 * commits synchronously on the calling thread. Missing keys read as false, 0, 0L or an empty
 * string.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述:SharedPreferences管理类
 *
 */
public class PrefsManager {

	private static PrefsManager instance;

	private static SharedPreferences prefs;
	private static SharedPreferences.Editor editor;

	private PrefsManager(Context context, String prefsName) {
		prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * The first caller's Context opens the file "albeza"; contexts passed in later calls are
	 * ignored.
	 */
	public static PrefsManager getInstance(Context context) {
		if (instance == null) {
			synchronized (PrefsManager.class) {
				if (instance == null) {
					instance = new PrefsManager(context,"albeza");
				}
			}
		}
		return instance;
	}
	
	public static void clearAll(){
		// Removes every key in the file, not only the keys written through this class.
		editor.clear().commit();
	}

	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public static  boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	public static int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }
	
	public static String getString(String key) {
		return getString(key, "");
	}

	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static void remove(String key) {
		// Removing a key that is not stored still commits but changes nothing.
		editor.remove(key).commit();
	}

	public static void putInt(String key, int value) {
		editor.putInt(key, value).commit();
	}

    public static void putLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

	public static void putString(String key, String value) {
		editor.putString(key, value).commit();
	}

	public static void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value).commit();
	}
}
