/*
 * Minimal crash handler whose report writes the app name, device info and crash log path to logcat
 * at info level; constructing it installs crash handling.
 */
package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class LoggingCrashHandler extends BaseCrashHandler {

    private static final String TAG = "CrashHandlerManager";

    public LoggingCrashHandler(Context context) {
        super(context);
    }

    @Override
    protected void report(String title, String body, File crashLog) {
        Log.i(TAG, title);
        Log.i(TAG, body);
        Log.i(TAG, crashLog.getAbsolutePath());
    }
}
