/*
 * Static helpers for posting a page-index event on AppBus, detecting a navigation bar, and a
 * debuggable flag cached once from the application info.
 */
package com.albeza.rxhttp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import com.albeza.rxhttp.base.view._tab.listener.AppBus;
import com.albeza.rxhttp.base.view._tab.listener.EventData;

import java.lang.reflect.Method;

public class AppUtils {

    /**
     * Stays null until initDebuggable runs, and isDebuggable reports false until then.
     */
    private static Boolean debuggable;

    public static void sendPageIndex(int index) {
        EventData eventData = new EventData();
        eventData.setPageIndex(index);
        AppBus.getInstance().post(eventData);
    }

    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // getIdentifier returns 0 when the framework has no such resource, which leaves the
        // default false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // qemu.hw.mainkeys 可覆盖资源中的配置
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            // SystemProperties is reached by reflection. get is static, so the object passed to
            // invoke is ignored, and any failure keeps the resource value.
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // The property overrides the resource only for "1" (no bar) or "0" (bar). Other values
            // and null keep the resource value.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }

    public static boolean isDebuggable() {
        if (debuggable == null) {
            return false;
        }
        return debuggable;
    }

    public static void initDebuggable(Context context) {
        // Set only once; later calls, even with another context, do not change it.
        if (debuggable == null) {
            debuggable = (context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }
}
