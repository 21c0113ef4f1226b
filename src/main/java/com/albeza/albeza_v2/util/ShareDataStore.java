/*
 * Stores values in the "share_data" preferences file. Strings and boxed primitives use the typed
 * setters, other objects are stored as JSON text from JsonUtil, and a list is spread over a
 * key_size count plus one key_i entry per element. getPrefs opens the file lazily from
 * MyApplication.appContext and creates the one editor that every method shares. Every write ends
 * in CommitHelper.commitEditor, which calls apply when it can and commit otherwise.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.IntoPiecesInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述:基于SharedPreferences的共享数据存储，非基本类型的对象转为字符串存储
 *
 */
public class ShareDataStore {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static String SHARE_DATA_PREFS_NAME = "share_data";
    public static final String USER_INFO_PREFS_NAME = "user_info";

    private static Map<String,?> dataCache;

    /**
     * Synchronized so that prefs and editor are created together only once; later calls just
     * return prefs.
     */
    private static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = MyApplication.appContext.getSharedPreferences(SHARE_DATA_PREFS_NAME, Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return prefs;
    }

    public static void putValue(String key, Object value){
        prefs = getPrefs();
        // Only these five boxed types keep their native form. A Double or Short, for example,
        // falls to the JSON branch and must be read back with a default that is not one of those
        // five types.
        if (value instanceof String) {
            editor.putString(key, (String)value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer)value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean)value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float)value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long)value);
        } else {
            editor.putString(key, JsonUtil.toJson(value));
        }
        CommitHelper.commitEditor(editor);
    }

    /**
     * The type of defValue, not the stored type, picks the getter; a mismatch makes
     * SharedPreferences throw ClassCastException. For object values defValue is ignored, and a
     * missing key passes "albeza" to JsonUtil.fromJson.
     */
    public static Object getValue(String key, Object defValue){
        prefs = getPrefs();
        if (defValue instanceof String) {
            return prefs.getString(key, (String)defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer)defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean)defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float)defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long)defValue);
        } else {
            return JsonUtil.fromJson(prefs.getString(key,"albeza"));
        }
    }

    public static void remove(String key){
        prefs = getPrefs();
        if(editor != null) {
            editor.remove(key);
            CommitHelper.commitEditor(editor);
        }
    }

    public static void saveList(List data, String key){
        prefs = getPrefs();
        // Only indexes below the new size are overwritten. Saving 3 items over a stored list of 5
        // leaves key_3 and key_4 in the file, hidden because getList stops at the new size of 3.
        editor.remove(key + "_size");
        editor.putInt(key + "_size",data.size());
        for (int i = 0; i < data.size(); i++) {
            editor.remove(key + "_" + i);
            editor.putString(key + "_" + i,JsonUtil.toJson(data.get(i)));
        }
        CommitHelper.commitEditor(editor);
    }

    public static List getList(String key){
        prefs = getPrefs();
        List data = new ArrayList();
        // A missing size yields an empty list. Empty or missing element entries are skipped, so
        // the result can be shorter than the stored size.
        int size = prefs.getInt(key + "_size",0);
        for (int i = 0; i < size; i++) {
            String json = prefs.getString(key + "_" + i,null);
            if(!TextUtils.isEmpty(json))
                data.add(JsonUtil.fromJson(json));
        }
        return data;
    }

    /**
     * The caller supplies size, and key_size is left in place. getList afterwards still loops over
     * the old count and, finding no entries, returns an empty list.
     */
    public static void removeList(int size, String key){
        prefs = getPrefs();
        for (int i = 0; i < size; i++) {
            editor.remove(key + "_" + i);
        }
        CommitHelper.commitEditor(editor);
    }

    public static void saveIntoPiecesInfo(IntoPiecesInfo intoPiecesInfo){
        prefs = getPrefs();
        String json = JsonUtil.toJson(intoPiecesInfo);
        if(editor != null){
            // Fixed key, the same one getIntoPiecesInfo reads.
            editor.putString("IntoPiecesInfo",json);
            CommitHelper.commitEditor(editor);
        }
    }

    public static IntoPiecesInfo getIntoPiecesInfo(){
        prefs = getPrefs();
        // A missing entry passes "albeza" to JsonUtil.fromJson. The cast throws ClassCastException
        // if the stored JSON decodes to another type.
        String json = editor != null ? prefs.getString("IntoPiecesInfo" , "albeza"):null;
        Object object = JsonUtil.fromJson(json);
        return object == null ? null : ((IntoPiecesInfo) object);
    }

    public static void saveAgentAddInfo(AgentAddInfo agentAddInfo){
        prefs = getPrefs();
        String json = JsonUtil.toJson(agentAddInfo);
        if(editor != null){
            editor.putString("agentAddInfo",json);
            CommitHelper.commitEditor(editor);
        }
    }

    public static AgentAddInfo getAgentAddInfo(){
        prefs = getPrefs();
        // Reads the entry written by saveAgentAddInfo with the same fallback as getIntoPiecesInfo,
        // and casts the decoded object to AgentAddInfo.
        String json = editor != null ? prefs.getString("agentAddInfo" , "albeza"):null;
        Object object = JsonUtil.fromJson(json);
        return object == null ? null : ((AgentAddInfo) object);
    }

    public static void saveString(String key, String value){
        prefs = getPrefs();
        if(editor != null){
            editor.putString(key, value);
            CommitHelper.commitEditor(editor);
        }
    }

    public static String getString(String key) {
        prefs = getPrefs();
        // A missing key returns an empty string.
        return prefs.getString(key,"");
    }


    // 优先通过反射调用apply，不可用时退回commit
    private static class CommitHelper {
        /**
         * Looked up once, when CommitHelper is first used; it is null when Editor has no apply
         * method.
         */
        private static final Method APPLY_METHOD = findApplyMethod();

        public static void commitEditor(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    // apply updates memory at once and writes to disk in the background, and
                    // returning here skips the synchronous commit.
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
            // Reached when apply is absent or its reflective call threw. Those exceptions are
            // ignored, and the write is committed synchronously instead.
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {

            }
            return null;
        }
    }
}
