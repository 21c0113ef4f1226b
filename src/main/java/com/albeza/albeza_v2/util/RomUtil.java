/*
 * Detects the vendor ROM and whether a navigation bar is present. getSystemType loads build.prop
 * from the system root directory and checks MIUI keys, then EMUI keys, then whether the display id
 * contains "flyme". It caches the result in PrefsManager under SYS_TYPE_KEY, so later calls skip
 * the file. System properties are read by reflection on android.os.SystemProperties, and a failure
 * falls back to a default value. The navigation-bar checks use either the framework configuration
 * or the difference between real and usable display sizes.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 厂商rom 信息获取
 */

public class RomUtil {
    /**
     * Preference key for the cached ROM type; the SYS_* values below are the only results
     * getSystemType stores.
     */
    public static final String SYS_TYPE_KEY = "sysType";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";
    /**
     * key for MIUI version code
     */
    private static final String MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    /**
     * key for MIUI version name
     */
    private static final String MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * key for MIUI's internal storage
     */
    private static final String MIUI_STORAGE = "ro.miui.internal.storage";

    /**
     * key to get EMUI api level
     */
    private static final String EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    /**
     * key to get EMUI version
     */
    private static final String EMUI_VERSION = "ro.build.version.emui";

    /**
     * key to get HW system version
     */
    private static final String HW_SYSTEM_VERSION = "ro.confg.hw_systemversion";


    /**
     * 是否有底部的navagation button
     * @param context
     * @return
     */
    public static boolean hasNavigationBarConfig(Context context) {
        boolean hasSoftKey = false;
        try {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            // An id of 0 means the framework has no such resource, which counts as no soft keys.
            hasSoftKey = (id > 0) && resources.getBoolean(id);

            // check override flag
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method getter = cls.getMethod("get", String.class);
            // The static method ignores the receiver argument; the property can override the
            // resource value.
            String navBarOverride = (String) getter.invoke(cls, "qemu.hw.mainkeys");

            // "1" declares hardware keys, so there is no soft bar; "0" forces one; any other value
            // keeps the resource result.
            if ("1".equals(navBarOverride)) {
                hasSoftKey = false;
            } else if ("0".equals(navBarOverride)) {
                hasSoftKey = true;
            }
        } catch (Exception e) {
        }

        // A reflection failure keeps whatever the resource step produced, or false if that step
        // threw.
        return hasSoftKey;
    }

    public static String getBuildDisplayId() {
        return getSystemProperty("ro.build.display.id", "");
    }

    public static String getSystemType() {
        String sysType = PrefsManager.getString(SYS_TYPE_KEY, "");
        // An empty cached value means detection has not yet succeeded.
        if (!TextUtils.isEmpty(sysType)) return sysType;
        try {
            // Unmatched ROMs end up with SYS_OTHER.
            sysType = SYS_OTHER;
            Properties prop = new Properties();
            FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            try {
                prop.load(in);
            } finally {
                in.close();
            }
            // MIUI is tested first, so a file carrying both MIUI and EMUI keys gives SYS_MIUI;
            // Flyme is recognized from ro.build.display.id rather than the file.
            if (prop.getProperty(MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(MIUI_STORAGE, null) != null) {
                // 小米
                sysType = SYS_MIUI;
            } else if (prop.getProperty(EMUI_API_LEVEL, null) != null
                    || prop.getProperty(EMUI_VERSION, null) != null
                    || prop.getProperty(HW_SYSTEM_VERSION, null) != null) {
                // 华为
                sysType = SYS_EMUI;
            } else if (getBuildDisplayId().toLowerCase().contains("flyme")) {
                // 魅族
                sysType = SYS_FLYME;
            }
            // Cached only after a successful read; on IOException SYS_OTHER is returned uncached
            // and the next call reads the file again.
            PrefsManager.putString(SYS_TYPE_KEY, sysType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sysType;
    }

    // 通过反射读取系统属性
    private static String getSystemProperty(String key, String defValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // The two-argument get returns defValue when the property is unset.
            return (String) get.invoke(clz, key, defValue);
        } catch (Exception e) {
        }
        return defValue;
    }

    // 是否是华为手机
    public static boolean isHuawei() {
        // Case-sensitive exact match on the manufacturer string.
        return Build.MANUFACTURER.equals("HUAWEI");
    }

    public static boolean hasNavigationBarOnScreen(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        // Below API 17 the real metrics stay at zero, so the final comparison returns false.
        if (Build.VERSION.SDK_INT >= 17) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;


        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics excludes system bars; real 1080×2340 against usable 1080×2214 gives a height
        // difference of 126, so the result is true. Width is compared too, for a bar on the side
        // in landscape.
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;


        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;

    }
}
