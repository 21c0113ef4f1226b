/*
 * Installs app-wide crash handling when constructed. It picks a log file, hands that file and
 * itself to the shared CrashHandler, and makes that handler the default for uncaught exceptions.
 * After the crash log is written, onCrash gathers the app name and device info and passes them,
 * with the file, to the subclass's report.
 */
package com.albeza.albeza_v2.crash;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseCrashHandler implements CrashListener {


    private Context context;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public BaseCrashHandler(Context context) {
        this.context = context;

        CrashHandler crashHandler = CrashHandler.getInstance();
        // getCrashLogFile can be overridden and runs here inside the constructor, so a subclass
        // override executes before that subclass's own fields are initialized.
        crashHandler.init(context, getCrashLogFile(context), this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Override
    public void onCrash(File crashLog) {
        String title = CrashLogUtils.getAppName(context);
        String body = CrashLogUtils.getDeviceInfo(context);
        report(title, body, crashLog);
    }

    /**
     * 上报
     */
    protected abstract void report(String title, String body, File crashLog);

    /**
     * 获取当前日志的存放位置
     */
    protected File getCrashLogFile(Context context) {
        long timestamp = System.currentTimeMillis();
        // The name is "crash-", then local time as yyyy-MM-dd-HH-mm-ss, then "-", epoch
        // milliseconds and ".log"; the milliseconds keep two names in the same second apart.
        String file = "crash" + "-" + dateFormat.format(new Date()) + "-" + timestamp + ".log";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filePath = Environment.getExternalStorageDirectory() + File.separator + CrashLogUtils.getAppName(context) + File.separator;
            File dir = new File(filePath);
            // An existing directory is reused and a missing one is created, but in both cases it
            // must be writable.
            if ((dir.isDirectory() || dir.mkdirs()) && dir.canWrite()) {
                return new File(dir, file);
            }
        }
        // Falls back to app-internal storage when external storage is not mounted or not writable.
        return new File(context.getFilesDir(), file);
    }

}
