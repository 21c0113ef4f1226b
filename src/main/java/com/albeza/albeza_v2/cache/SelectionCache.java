package com.albeza.albeza_v2.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The devices picked on the device lists (DevKxfFragment, DevAllFragment), kept while another
 * screen is open: the picked SNs and the picked device rows, in memory and in a SharedPreferences
 * file per cache name. reset()/resetCache() forget the copy in memory, clear()/removeCache() the
 * stored one. The reads take the selection's page and tag as the callers pass them (0 and ""); one
 * selection is kept per cache name.
 */
public class SelectionCache {

    private static final String PREFS_PREFIX = "selection_cache";
    private static final String KEY_SN_MAP = "sn_map";
    private static final String KEY_DATA_MAP = "data_map";

    private static final Map<String, SelectionCache> instances = new HashMap<>();

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private Map<String, Object> snMap;
    private Map<String, DevicesManageListInfo.DataBean> dataMap;

    private SelectionCache(Context context, String name) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_PREFIX + name, Context.MODE_PRIVATE);
    }

    public static synchronized SelectionCache getInstance(Context context, String name) {
        String key = name == null ? "" : name;
        SelectionCache cache = instances.get(key);
        if (cache == null) {
            cache = new SelectionCache(context, key);
            instances.put(key, cache);
        }
        return cache;
    }

    /**
     * @return whether the SNs were written to the store
     */
    public boolean saveSnMap(Map<String, Object> selectedSnMap) {
        snMap = new HashMap<>(selectedSnMap);
        return prefs.edit().putString(KEY_SN_MAP, gson.toJson(snMap)).commit();
    }

    public boolean putSnMap(Map<String, Object> selectedSnMap) {
        return saveSnMap(selectedSnMap);
    }

    /**
     * @return whether the device rows were written to the store
     */
    public boolean saveDataMap(Map<String, DevicesManageListInfo.DataBean> selectedDataMap) {
        dataMap = new HashMap<>(selectedDataMap);
        return prefs.edit().putString(KEY_DATA_MAP, gson.toJson(dataMap)).commit();
    }

    public boolean putDevices(Map<String, DevicesManageListInfo.DataBean> selectedDevices) {
        return saveDataMap(selectedDevices);
    }

    public Map<String, Object> getSnMap(int page, String tag) {
        if (snMap == null) {
            String json = prefs.getString(KEY_SN_MAP, null);
            snMap = TextUtils.isEmpty(json) ? new HashMap<String, Object>()
                    : gson.<Map<String, Object>>fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
        return new HashMap<>(snMap);
    }

    public Map<String, DevicesManageListInfo.DataBean> getDataMap(int page, String tag) {
        if (dataMap == null) {
            String json = prefs.getString(KEY_DATA_MAP, null);
            dataMap = TextUtils.isEmpty(json) ? new HashMap<String, DevicesManageListInfo.DataBean>()
                    : gson.<Map<String, DevicesManageListInfo.DataBean>>fromJson(json,
                    new TypeToken<HashMap<String, DevicesManageListInfo.DataBean>>() {
                    }.getType());
        }
        return new HashMap<>(dataMap);
    }

    public Map<String, DevicesManageListInfo.DataBean> getDevices(int page, String tag) {
        return getDataMap(page, tag);
    }

    /**
     * Forgets the selection held in memory; the stored one is read again on the next get.
     */
    public void reset() {
        snMap = null;
        dataMap = null;
    }

    public void resetCache() {
        reset();
    }

    /**
     * Removes the stored selection.
     */
    public void clear() {
        prefs.edit().remove(KEY_SN_MAP).remove(KEY_DATA_MAP).commit();
    }

    public void removeCache() {
        clear();
    }
}
