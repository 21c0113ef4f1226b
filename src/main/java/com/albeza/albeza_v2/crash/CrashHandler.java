/*
 * Acts as a process-wide singleton handler for uncaught exceptions. When an exception escapes a
 * thread, it logs the stack trace and writes device info and the exception to the file given in
 * init. It then runs the listener on a single background thread while the crashing thread waits,
 * and finally passes the exception to the handler that was the default before it. init must run
 * before any crash, or context, file and listener are still null.
 */
package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * This is read at class initialization, which BaseCrashHandler triggers through getInstance
     * before installing this handler, so it holds the previous default rather than INSTANCE.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private Context context;
    private File logFile;
    private Future<?> future;
    private CrashListener listener;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context mContext, File logFile, CrashListener listener) {
        this.context = mContext;
        this.logFile = logFile;
        this.listener = listener;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
        String deviceInfo = CrashLogUtils.getDeviceInfo(context);
        CrashLogUtils.writeLog(deviceInfo, logFile, TAG, e.getMessage(), e);

        future = executor.submit(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCrash(logFile);
                }

            }
        });

        // Blocking here keeps the crashing thread from reaching the previous handler until the
        // listener's report finishes. Failures from get are printed and ignored, so delegation
        // still happens.
        if (!future.isDone()) {
            try {
                future.get();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        defaultHandler.uncaughtException(t, e);
    }
}
