package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Crash log helpers for CrashHandler and BaseCrashHandler: the app's name, the device and app
 * version, and appending one crash entry to the log file.
 */
public final class CrashLogUtils {

    private CrashLogUtils() {
    }

    /** The application's label, e.g. the folder name of the crash logs. */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = pm.getApplicationLabel(info);
        return label == null ? context.getPackageName() : label.toString();
    }

    /** The app version and the device: brand, model and Android release. */
    public static String getDeviceInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("versionName=").append(pi.versionName).append('\n');
            sb.append("versionCode=").append(pi.versionCode).append('\n');
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sb.append("brand=").append(Build.BRAND).append('\n');
        sb.append("model=").append(Build.MODEL).append('\n');
        sb.append("release=").append(Build.VERSION.RELEASE).append('\n');
        sb.append("sdk=").append(Build.VERSION.SDK_INT).append('\n');
        return sb.toString();
    }

    /** Appends one entry (time, tag, message, device info and stack trace) to the log file. */
    public static void writeLog(String deviceInfo, File logFile, String tag, String message, Throwable e) {
        File dir = logFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + tag + ": " + message);
            out.println(deviceInfo);
            if (e != null) {
                e.printStackTrace(out);
            }
            out.println();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
