/*
 * Sends a safe-phone operation, carrying a mobile number and verification code, to the settings
 * service, and reports the server's message through VerifyCodeCallBack. Instances come from
 * VerifyCodeBuilder via builder(), and query throws if no callback was set. The agent and user
 * numbers are read from the stored UserInfo when the task builds the request. The operation type,
 * mobile number and code are sent exactly as the builder holds them. A null result gives the busy
 * message; otherwise the response's success flag chooses onSuccess or onError, each with
 * response.message and the caller's tag.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.SettingApiGrpc;
import app.rpc.SettingApiProto.OperateSafePhoneRequest;
import app.rpc.SettingApiProto.SettingResult;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public final class VerifyCodeRequest {
    private Object tag;
    private VerifyCodeCallBack callBack; // 需要实现此接口用于回调结果
    /**
     * These three fields are null unless the matching builder setter was called.
     */
    private String operateType;
    private String mobileNo;
    private String verifyCode;

    public static VerifyCodeBuilder builder() {
        return new VerifyCodeBuilder();
    }

    public void query() {
        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(
                AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int requestId) {
                        // Allows up to 60 seconds for the call.
                        SettingApiGrpc.BlockingStub api = SettingApiGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                        OperateSafePhoneRequest request = new OperateSafePhoneRequest();
                        request.operateType = operateType;
                        // Read at send time, so the currently stored user is used, not the one
                        // present when the request was built.
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        request.userNo = UserInfo.getUserInfo2SP().getUserNo();
                        request.mobileNo = mobileNo;
                        // Unlike SafePasswordRequest, the code is not normalised, so an unset code
                        // goes out as null.
                        request.verifyCode = verifyCode;
                        return api.operateSafePhone(request);
                    }

                    @Override
                    public void onResult(Object result, int requestId) {
                        if (result == null) {
                            callBack.onError(tag, "系统繁忙，请稍后重试");
                            return;
                        }
                        // Only success and message of the SettingResult are read.
                        SettingResult response = (SettingResult) result;
                        if(response.success){
                            callBack.onSuccess(tag,response.message);
                        }else {
                            callBack.onError(tag,response.message);
                        }
                    }
                });
    }

    public interface VerifyCodeCallBack {

        void onSuccess(Object requestTag, String msg);

        void onError(Object requestTag, String msg);
    }

    /**
     * Builder fields default to null and are copied as they are, with no checks in build.
     */
    public static class VerifyCodeBuilder {
        private Object tag;
        private VerifyCodeCallBack callBack;
        private String operateType;
        private String mobileNo;
        private String verifyCode;

        public VerifyCodeRequest build() {
            return new VerifyCodeRequest(this);
        }

        public VerifyCodeBuilder setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
            return this;
        }

        public VerifyCodeBuilder setOperateType(String operateType) {
            this.operateType = operateType;
            return this;
        }

        public VerifyCodeBuilder setCallBack(@NonNull VerifyCodeCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public VerifyCodeBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public VerifyCodeBuilder setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }
    }

    /**
     * Private, so only build creates instances; fields are copied, so later builder calls leave
     * this request unchanged.
     */
    private VerifyCodeRequest(VerifyCodeBuilder builder) {
        tag = builder.tag;
        callBack = builder.callBack;
        operateType = builder.operateType;
        mobileNo = builder.mobileNo;
        verifyCode = builder.verifyCode;
    }
}
