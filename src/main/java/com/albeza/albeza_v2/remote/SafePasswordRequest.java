/*
 * Sends a safe password operation to the settings service and reports the server's message through
 * SafePasswordCallBack. Values are collected in SafePasswordBuilder and copied in by the private
 * constructor, and submit throws without a callback. Inside the task, the new password is
 * encrypted with PasswordEncryptor before sending, and so is the old one when present. The agent
 * and user numbers come from the stored UserInfo at send time. An encryption failure makes the
 * task return null, which onResult reports with the same busy message as a failed call. Otherwise
 * the response's success flag picks onSuccess or onError, both with response.message.
 */
package com.albeza.albeza_v2.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rpc.SettingApiGrpc;
import app.rpc.SettingApiProto.OperateSafePasswordRequest;
import app.rpc.SettingApiProto.OperateSafePasswordResponse;

import com.albeza.albeza_v2.crypto.PasswordEncryptor;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public final class SafePasswordRequest {
    private Object tag;
    private SafePasswordCallBack callBack; // 需要实现此接口用于回调结果
    /**
     * These "" defaults are overwritten in the constructor by the builder's values, which are null
     * for any setter that was not called.
     */
    private String operateType = "";
    private String mobileNo = "";
    private String verifyCode = "";
    private String newSafePassword = "";
    private String oldSafePassword = "";
    private String confirmed = "";
    public static SafePasswordBuilder builder() {
        return new SafePasswordBuilder();
    }

    public void submit() {
        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(
                AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int requestId) {
                        SettingApiGrpc.BlockingStub api = SettingApiGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                        OperateSafePasswordRequest request = new OperateSafePasswordRequest();
                        request.operateType = operateType;
                        request.confirmed = confirmed;
                        String base64 = "";
                        try {
                            // The new password is encrypted with no emptiness check, unlike the
                            // old one below; whatever PasswordEncryptor returns is sent.
                            base64 = PasswordEncryptor.encrypt(newSafePassword);
                            request.newSafePassword = base64;
                            // The old password is encrypted only when non-empty, and an empty
                            // encryption result is sent as "".
                            if (!TextUtils.isEmpty(oldSafePassword)) {
                                base64 = PasswordEncryptor.encrypt(oldSafePassword);
                                request.oldSafePassword = TextUtils.isEmpty(base64) ? "" : base64;
                            } else {
                                // Reached only when the old password is null or empty, so this
                                // branch always sends "".
                                request.oldSafePassword = TextUtils.isEmpty(oldSafePassword) ? "" : oldSafePassword;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                        request.mobileNo = mobileNo;
                        // A null or empty verify code becomes ""; mobileNo gets no such handling
                        // and is sent as null if it was never set.
                        request.verifyCode = !TextUtils.isEmpty(verifyCode) ? verifyCode : "";
                        // Read from the stored user info each time the task runs, so a user change
                        // between build and submit is reflected in the request.
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        request.userNo = UserInfo.getUserInfo2SP().getUserNo();
                        return api.operateSafePassword(request);
                    }

                    @Override
                    public void onResult(Object result, int requestId) {
                        if (result == null) {
                            callBack.onError(tag,"系统繁忙，请稍后重试");
                            return;
                        }
                        OperateSafePasswordResponse response =  (OperateSafePasswordResponse) result;
                        // Both branches pass response.message, so the server's text is what the
                        // caller receives either way.
                        if(response.success){
                            callBack.onSuccess(tag,response.message);
                        }else {
                            callBack.onError(tag,response.message);
                        }
                    }
                });
    }

    public interface SafePasswordCallBack {

        void onSuccess(Object requestTag,String msg);

        void onError(Object requestTag,String msg);
    }

    /**
     * Fields start null and stay null unless their setter is called; build performs no validation.
     */
    public static class SafePasswordBuilder {
        private Object tag;
        private SafePasswordCallBack callBack;
        private String operateType;
        private String mobileNo;
        private String verifyCode;
        private String newSafePassword;
        private String oldSafePassword;
        private String confirmed;

        public SafePasswordRequest build() {
            return new SafePasswordRequest(this);
        }
        
        public SafePasswordBuilder setConfirmed(String confirmed) {
            this.confirmed = confirmed;
            return this;
        }
      
        public SafePasswordBuilder setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
            return this;
        }

        public SafePasswordBuilder setNewSafePassword(String newSafePassword) {
            this.newSafePassword = newSafePassword;
            return this;
        }
        
        public SafePasswordBuilder setOldSafePassword(String oldSafePassword) {
            this.oldSafePassword = oldSafePassword;
            return this;
        }

        public SafePasswordBuilder setOperateType(String operateType) {
            this.operateType = operateType;
            return this;
        }

        public SafePasswordBuilder setCallBack(@NonNull SafePasswordCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public SafePasswordBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public SafePasswordBuilder setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }
    }

    /**
     * Copies every builder field, nulls included, over the "" field defaults.
     */
    private SafePasswordRequest(SafePasswordBuilder builder) {
        tag = builder.tag;
        callBack = builder.callBack;
        operateType = builder.operateType;
        mobileNo = builder.mobileNo;
        verifyCode = builder.verifyCode;
        newSafePassword = builder.newSafePassword;
        oldSafePassword = builder.oldSafePassword;
        confirmed = builder.confirmed;
    }
}
