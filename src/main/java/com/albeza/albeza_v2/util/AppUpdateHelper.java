/*
 * Shows app-update prompts and downloads and installs a new package. Callers set the static
 * updateType, downloadUrl and updateMessage before calling any dialog method. All four entry
 * points read them: "2" makes a dialog non-cancelable, "1" adds a dismiss or cancel button, and
 * any other value adds neither. downloadAndInstall shows a progress dialog and copies the response
 * body into apkFile on a background thread. It posts codes to a Handler that updates the progress,
 * launches the installer, or deletes the file after a cancel or failure. The volatile downloading
 * flag lets the UI-thread cancel button stop that copy loop.
 */
package com.albeza.albeza_v2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.common.lib.dialog.AlertDialogHolder;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.LogUtils;
import com.helper.app.storage.StorageUtils;

import com.albeza.albeza_v2.activity.LoginActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.view.TextDialog;
import com.albeza.albeza_v2_kqb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * Description: app更新帮助类
 */
public class AppUpdateHelper {
    /**
     * Destination of every download; fixed once in the static block, then deleted and recreated by
     * each new download.
     */
    public static File apkFile;
    /**
     * Update mode compared by every dialog: "2" is forced and "1" is optional; other values,
     * including the initial empty string, get neither the forced nor the optional handling.
     */
    public static String updateType;
    public static String downloadUrl;
    public static String updateMessage;
    /**
     * Written from the UI thread by the cancel button and read by the download thread on each
     * chunk; volatile makes that write visible across the two threads.
     */
    static volatile boolean downloading;

    static {
        // Checked only once at class load, so a later change in storage state does not move the
        // target file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            apkFile = new File(FileUtil.ROOT_PATH + File.separator + "payapp" + File.separator + "payapp.apk");
        } else {
            apkFile = new File(StorageUtils.getAppDir(MyApplication.getInstance()).getPath(), "payapp.apk");
        }
        // Empty defaults keep dialogs from showing null text and make every updateType comparison
        // fail until a caller assigns a value.
        updateType = "";
        downloadUrl = "";
        updateMessage = "";
        downloading = false;
    }

    /**
     * The confirm button goes straight into downloadAndInstall; with type "2" the back key cannot
     * close the prompt and no second button exists, so updating is the only choice.
     */
    public static void showUpdateDialog(final Context context) {
        LogUtils.log("doNewVersionUpdate");
        AlertDialogHolder dialog = new AlertDialogHolder(context);
        dialog.setTitleText("版本更新").setMessageText(updateMessage);
        dialog.setPositiveButton("马上更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndInstall(context);
            }
        });
        if ("2".equals(updateType)) {//type=2强制更新
            dialog.setCancelable(false);
        } else if ("1".equals(updateType)) {//type=1非强制更新
            dialog.setNegativeButton("稍后再说", null);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Unlike showUpdateDialog, this only reports the user's choice through the callbacks and
     * starts no download; either callback may be null and is then ignored.
     */
    public static void showForcedUpdateDialog(final Context context, final CancelCallback cancelCallback, final UpdateCallback updateCallback) {
        LogUtils.log("doNewVersionUpdate");
        TextDialog textDialog = TextDialog.create(context);
        textDialog.setTitleText("更新提示").setContent("发现新版本,是否立即更新？\n" + updateMessage).setGravity(Gravity.LEFT);
        if ("2".equals(updateType)) {//type=2强制立即更新
            textDialog.setCancelable(false);
            // Forced mode hides the negative button and leaves its handler empty.
            textDialog.setNegativeVisible(false);
            textDialog.setPositiveText("立即体验");
            textDialog.setListener(new TextDialog.ButtonClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    if (null != updateCallback) {
                        updateCallback.onConfirm();
                    }
                }

                @Override
                public void onNegativeClick(View view) {

                }
            });
        } else if ("1".equals(updateType)) {//type=1非强制更新
            textDialog.setPositiveText("立即更新");
            textDialog.setNegativeText("暂不更新");
            textDialog.setListener(new TextDialog.ButtonClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    if (null != updateCallback) {
                        updateCallback.onConfirm();
                    }
                }

                @Override
                public void onNegativeClick(View view) {
                    if (null != cancelCallback) {
                        cancelCallback.onCancel(view);
                    }
                }
            });
        }
        // For a type other than "1" or "2", no button text or listener is set here, so the dialog
        // shows with TextDialog's own defaults.
        textDialog.show();
    }

    public static void showUpdateDialogWithCancel(final Context context, final CancelCallback onCancelClickCallback, final UpdateCallback updateCallback) {
        LogUtils.log("doNewVersionUpdate");
        AlertDialogHolder dialog = new AlertDialogHolder(context);
        dialog.setTitleText("版本更新").setMessageText(updateMessage);
        // Confirm is only forwarded to updateCallback; the caller decides whether to download.
        dialog.setPositiveButtonAutoDismiss("马上更新", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != updateCallback) {
                    updateCallback.onConfirm();
                }
            }
        });
        if ("2".equals(updateType)) {//type=2强制更新
            dialog.setCancelable(false);
        } else if ("1".equals(updateType)) {//type=1非强制更新
            dialog.setNegativeButton("稍后再说", null);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The flag is set before the thread starts so the copy loop runs; the progress bar and text
     * come from the app_update layout and are later updated by the handler.
     */
    public static void downloadAndInstall(final Context context) {
        downloading = true;
        View view = View.inflate(context, R.layout.app_update, null);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        final TextView progressText = (TextView) view.findViewById(R.id.tv_progress);
        final AlertDialogHolder dialog = new AlertDialogHolder(context);
        dialog.setTitleText("发现新版本").setMessageText(updateMessage).setCustomView(view);
        if ("2".equals(updateType)) {//type=2强制更新
            dialog.setCancelable(false);
        } else if ("1".equals(updateType)) {//type=1非强制更新
            // Cancel only clears the flag; the download thread sees it at its next chunk, stops,
            // and posts code 2, which closes the dialog and deletes the partial file.
            dialog.setNegativeButton(context.getResources().getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloading = false;
                }
            });
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Receives codes from the download thread: 0 carries a percentage in obj, 1 means
        // finished, 2 cancelled and 3 failed. It runs on the thread that created it, so view
        // updates happen there.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        int pro = (Integer) msg.obj;
                        Log.d("Test", "pro==" + pro);
                        progressBar.setProgress(pro);
                        progressText.setText(pro + "%");
                        break;
                    case 1:
                        dialog.dismiss();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        Uri data;
                        // From API 24 a file Uri cannot be handed to another app, so the file is
                        // shared through the FileProvider whose authority is the package name plus
                        // ".FileProvider", with read permission granted to the installer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
                            data = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", apkFile);
                            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置一个标志位
                        } else {
                            data = Uri.fromFile(apkFile);
                        }
                        // NEW_TASK lets startActivity work even when context is not an Activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.setDataAndType(data, "application/vnd.android.package-archive");
                        context.startActivity(i);
                        // On a forced update started from the login screen, that activity is
                        // finished after the installer is launched.
                        if (context instanceof LoginActivity) {//如果是登录界面，则关闭页面
                            if ("2".equals(updateType)) {
                                ((Activity) context).finish();
                            }
                        }
                        break;
                    case 2:// 下载中取消
                        dialog.dismiss();
                        // 将安装包清除
                        FileUtil.deleteFile(apkFile);
                        break;
                    case 3:// 下载失败
                        dialog.dismiss();
                        FileUtil.deleteFile(apkFile);
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
        new Thread() {
            @Override
            public void run() {
                com.squareup.okhttp.Response response = null;
                FileOutputStream fos = null;
                try {
                    // Read once, so changing downloadUrl later does not affect a download already
                    // running.
                    String url = downloadUrl;
                    response = HttpUtils.syncGet(url, url);
                    // contentLength is -1 when the size is unknown; progress messages are then
                    // skipped, but the file is still written.
                    long length = response.body().contentLength();
                    InputStream is = response.body().byteStream();
                    if (is != null) {
                        // The old package is removed and missing parent folders are created, so
                        // the new file starts empty.
                        if (apkFile.exists()) {
                            apkFile.delete();
                        }
                        if (!apkFile.getParentFile().exists()) {
                            apkFile.getParentFile().mkdirs();
                        }
                        apkFile.createNewFile();
                        fos = new FileOutputStream(apkFile);
                        byte[] buf = new byte[1024];
                        int ch;
                        int count = 0;
                        // The read comes before the flag check, so after a cancel one more chunk
                        // may be read and then dropped without being written.
                        while ((ch = is.read(buf)) != -1 && downloading) {
                            fos.write(buf, 0, ch);
                            count += ch;
                            if (length > 0) {
                                Message msg = handler.obtainMessage();
                                msg.what = 0;
                                // Float division avoids integer truncation; for example, 512 of
                                // 2048 bytes gives 25.
                                msg.obj = (int) (((float) count / length) * 100);
                                handler.sendMessage(msg);
                            }
                        }
                    }
                    fos.flush();
                    fos.close();

                    // A flag that is still set means the stream reached its end, so installation
                    // follows; a cleared flag means the cancel button stopped the loop.
                    if (downloading) {
                        handler.sendEmptyMessage(1);//下载完毕
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                } finally {
                    // Closing again repeats the close in the try and also covers the exception
                    // path.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (response != null) {
                        try {
                            response.body().close();
                        } catch (Exception ignored) {
                        }
                    }
                }

            }
        }.start();
    }

    /**
     * Invoked when the user confirms an update in the callback-based dialogs.
     */
    public interface UpdateCallback {
        void onConfirm();
    }

    public interface UpdateCompleteCallback {
        void onComplete();
    }

    public interface CancelCallback {
        void onCancel(View view);
    }
}
