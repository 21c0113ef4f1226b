/*
 * Asks the login service whether a newer app version exists and drives the update dialog and
 * VersionCheckCallBack from the answer. create wraps an Activity, and setManualCheck and
 * setCallBack configure the checker. check throws without a callback, then sends the app number
 * and installed version name. On success, the update type, download URL and message are copied
 * into static fields of AppUpdateHelper before any comparison, so the dialog opened later finds
 * them there. A manual check always compares versions. An automatic check skips the comparison
 * when the update type is "0".
 */
package com.albeza.albeza_v2.remote;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rpc.LoginApiGrpc;
import app.rpc.LoginApiProto.VersionInfo;
import app.rpc.LoginApiProto.CheckVersionRequest;
import app.rpc.LoginApiProto.CheckVersionResponse;

import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.AppUpdateHelper;
import com.albeza.albeza_v2.util.NetworkTaskManager;
import com.albeza.albeza_v2.util.StringUtils;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class VersionChecker {
    private final String requestName = "CheckVersionRequestBuilder";
    private Activity activity;
    private VersionCheckCallBack callBack; // 需要实现此接口用于回调结果
    /**
     * False by default, meaning an automatic check; when true, the update-type "0" shortcut in
     * check is bypassed and versions are always compared.
     */
    private boolean manualCheck = false;

    private VersionChecker(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the update dialog and reports onNeedUpdate only when StringUtils.compareVersion rates
     * the server version above the installed one. An equal or lower result, or any exception while
     * comparing or showing the dialog, yields onMessage with the up-to-date text.
     */
    private void handleVersion(String version,boolean forceUpdate) {
        try{
            if(StringUtils.compareVersion(version, AppConfig.getInstance().getVersionName()) > 0){
                // The dialog is requested before the callback fires, so the callback runs after
                // it.
                AppUpdateHelper.showUpdateDialog(activity);
                if(forceUpdate){
                    callBack.onNeedUpdate(true);
                }else {
                    callBack.onNeedUpdate(false);
                }
                
            }else {
                callBack.onMessage("已是最新版本");
            }
        } catch (Exception e){
            callBack.onMessage("已是最新版本");
            e.printStackTrace();
        }
        
    }

    public static VersionChecker create(@NonNull Activity activity) {
        return new VersionChecker(activity);
    }
    
    public VersionChecker setManualCheck(boolean manualCheck) {
        this.manualCheck = manualCheck;
        return this;
    }

    public VersionChecker setCallBack(@NonNull VersionCheckCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void check() {
        if (callBack == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        NetworkTaskManager.getInstance().execute(
                AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int requestId) {
                        LoginApiGrpc.LoginApiBlockingStub api = LoginApiGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                        CheckVersionRequest request = new CheckVersionRequest();
                        request.appNo = AppConfig.getInstance().getAppNo();
                        request.type = "0";
                        request.versionName = AppConfig.getInstance().getVersionName();
                        LogUtils.log("versionName = " + request.versionName);
                        return api.checkVersion(request);
                    }
                    @Override
                    public void onResult(Object result, int requestId) {
                        if (result == null) {
                            // A null result gives a network error message instead of any
                            // onNeedUpdate call.
                            callBack.onMessage("网络错误");
                            return;
                        }
                        CheckVersionResponse response = (CheckVersionResponse) result;
                        // A response whose status is not successful is reported with the
                        // up-to-date message, not as an error.
                        if(response.status.success){
                            VersionInfo data = response.info;
                            AppUpdateHelper.updateType = data.updateType;
                            AppUpdateHelper.downloadUrl = data.downloadUrl;
                            AppUpdateHelper.updateMessage = data.updateMessage;
                            String version = data.versionName;
                            //0：不需更新 2：强制更新
                            boolean forceUpdate = false;
                            // Only "2" sets forceUpdate; every other type is passed on as a
                            // non-forced update.
                            if (TextUtils.equals(AppUpdateHelper.updateType, "2")) {
                                forceUpdate = true;
                            }
                            if(manualCheck){
                                handleVersion(version,forceUpdate);
                            }else {
                                // Any type other than "0" leads to the version comparison on an
                                // automatic check.
                                if(!AppUpdateHelper.updateType.equals("0")){
                                    handleVersion(version,forceUpdate);
                                }else {
                                    // When the server reports type "0", an automatic check answers
                                    // onNeedUpdate(false) without comparing versions.
                                    callBack.onNeedUpdate(false);
                                }
                            }
                        } else {
                            callBack.onMessage("已是最新版本");
                        }
                    }
                });
    }

    

   public interface VersionCheckCallBack{
        
        void onNeedUpdate(boolean needForceUpdate);

        void onMessage(String msg);
    }

    
}
