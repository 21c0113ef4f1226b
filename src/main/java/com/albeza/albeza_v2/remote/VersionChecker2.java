/*
 * Asks LoginApi checkVersion whether a newer app version or protocol version exists, then reports
 * the outcome to a callback and shows AppUpdateHelper's update dialog when the app version is
 * newer. create builds an instance for an Activity; setManualCheck and setResultCallback configure
 * it before check. check sends the app number and current version name, then copies the update
 * type, URL and message into AppUpdateHelper's static fields. It then branches on manual versus
 * automatic mode, and both modes finish in handleVersionResult's comparison of version names.
 */
package com.albeza.albeza_v2.remote;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppUpdateHelper;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.PrefsManager;
import com.albeza.albeza_v2.util.StringUtils;

import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

import app.rpc.LoginApiGrpc;
import app.rpc.LoginApiProto.VersionInfo;
import app.rpc.LoginApiProto.CheckVersionRequest;
import app.rpc.LoginApiProto.CheckVersionResponse;

/**
 * 版本更新管理器--gRPC
 */

public class VersionChecker2 {
    private final String logTag = "CheckVersionRequestBuilder";
    private Activity activity;
    private VersionCheckCallback resultCallback;
    /**
     * When true, check skips the protocol-version comparison and goes straight to comparing app
     * versions.
     */
    private boolean manualCheck = false;

    private VersionChecker2(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * The only way to get an instance, since the constructor is private; the Activity is kept for
     * showing the update dialog.
     */
    public static VersionChecker2 create(@NonNull Activity activity) {
        return new VersionChecker2(activity);
    }

    public interface VersionCheckCallback {

        void onMessage(String message);

        void onUpdateAvailable(boolean force);

        void onNewVersion(String newVersionNum, CheckVersionResponse resp);

    }

    /**
     * 手动检测版本
     */
    public VersionChecker2 setManualCheck(boolean manualCheck) {
        this.manualCheck = manualCheck;
        return this;
    }

    /**
     * Must be called before check, which otherwise throws.
     */
    public VersionChecker2 setResultCallback(@NonNull VersionCheckCallback resultCallBack) {
        this.resultCallback = resultCallBack;
        return this;
    }

    /**
     * Throws before any network work if no callback was set. Each result is reported through only
     * one of onMessage, onUpdateAvailable or onNewVersion. An exception caught in the automatic
     * path is reported as already up to date.
     */
    public void check() {
        if (resultCallback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {

                // Uses a 20-second deadline, shorter than the 60 seconds the other requests use.
                LoginApiGrpc.LoginApiBlockingStub stub = LoginApiGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(20, TimeUnit.SECONDS);
                CheckVersionRequest req = new CheckVersionRequest();
                req.appNo = AppConfig.getInstance().getAppNo();
                req.type = "0";
                req.versionName = AppConfig.getInstance().getVersionName();
                LogUtils.log("versionName = "+req.versionName);
                CheckVersionResponse resp = stub.checkVersion(req);

                return resp;
            }

            @Override
            public void onResult(Object result, int taskId) {
                if (result == null) {
                    // A null reply is reported as a network error message.
                    resultCallback.onMessage("网络错误");
                    return;
                }
                CheckVersionResponse resp = (CheckVersionResponse) result;

                // When the server flags no update, the method reports "already the latest version"
                // and leaves AppUpdateHelper's fields untouched.
                if (!resp.status.hasUpdate) {
                    resultCallback.onMessage("已是最新版本");
                    return;
                }

                VersionInfo vi = resp.info;
                // These static fields are written on every reply that flags an update, before
                // either mode runs, so they stay set even when no dialog is shown.
                AppUpdateHelper.updateType = vi.updateType;
                AppUpdateHelper.downloadUrl = vi.downloadUrl;
                AppUpdateHelper.updateMessage = vi.updateMessage;
                String version = vi.versionName;
                String protocolVersion = vi.protocolVersion;


                // For example, updateType "2" gives force true, while "0" or any other value gives
                // false; TextUtils.equals also returns false for null.
                boolean force = TextUtils.equals(AppUpdateHelper.updateType, "2");

                if (manualCheck) {//手动检测版本
                    handleVersionResult(version, force);
                }else {
                    // Any exception in this branch is printed and reported as already up to
                    // date.
                    try {
                        // Automatic mode first compares the server protocol version with the saved
                        // "PROTOCOLVER" value, which defaults to "0". If the server's is ranked
                        // higher, onNewVersion receives it with the whole response and the app
                        // version is not checked.
                        if (StringUtils.compareVersion(protocolVersion, PrefsManager.getString("PROTOCOLVER", "0")) > 0) {//在线协议版本号大于本地协议版本号
                            resultCallback.onNewVersion(protocolVersion, resp);
                        } else {
                            // If the protocol version is not newer, any updateType other than "0"
                            // goes on to the app-version comparison, while "0" reports
                            // onUpdateAvailable(false) without comparing. A null updateType throws
                            // here and lands in the catch.
                            if (!AppUpdateHelper.updateType.equals("0")) {
                                handleVersionResult(version, force);
                            } else {
                                resultCallback.onUpdateAvailable(false);
                            }
                        }
                    } catch (Exception e) {
                        resultCallback.onMessage("已是最新版本");
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 处理检测版本的结果
     * @param version
     * @param force
     */
    private void handleVersionResult(String version, boolean force) {
        try {
            // The dialog is shown only when the server version name ranks strictly above the
            // installed one; an equal or older version falls through to the up-to-date message.
            if (StringUtils.compareVersion(version, AppConfig.getInstance().getVersionName()) > 0) {
                AppUpdateHelper.showUpdateDialog(activity);//版本更新显示

                // The dialog is shown before the callback runs, and the callback gets the force
                // flag chosen earlier from updateType.
                if (force)
                    resultCallback.onUpdateAvailable(true);
                else
                    resultCallback.onUpdateAvailable(false);
            } else {
                resultCallback.onMessage("已是最新版本");
            }
        } catch (Exception e) {
            // An exception from compareVersion or from showing the dialog is reported as already
            // up to date.
            resultCallback.onMessage("已是最新版本");
            e.printStackTrace();
        }
    }
}
