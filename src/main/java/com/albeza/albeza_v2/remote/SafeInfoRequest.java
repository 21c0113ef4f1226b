/*
 * Fetches the safety settings for the agent number in saved user info through SettingApi
 * safeSetting: whether a safe phone is set, the phone itself, and whether a safe password exists.
 * It saves these into UserInfo and reports them to a callback with a caller-chosen tag. The
 * builder copies the tag and callback into the private constructor. query checks the callback,
 * then a NetworkTaskManager task makes the blocking call, and onResult sorts the reply into
 * failure or success.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

import app.rpc.SettingApiProto;
import app.rpc.SettingApiGrpc;

/**
 * 安全信息请求
 */

public final class SafeInfoRequest {
    private Object tag;
    private SafeInfoCallback resultCallback;

    public static SafeInfoRequestBuilder builder() {
        return new SafeInfoRequestBuilder();
    }


    public void query() {
        if (resultCallback==null) {
            // Thrown before any network work, so a missing callback never leaves a call in flight.
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // The blocking call has a 60-second deadline.
                SettingApiGrpc.BlockingStub stub = SettingApiGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                SettingApiProto.SafeSettingRequest req = new SettingApiProto.SafeSettingRequest();
                req.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return stub.safeSetting(req);
            }

            @Override
            public void onResult(Object result, int taskId) {
                // A null reply gives a fixed "system busy, please retry later" message. A reply
                // with success false passes the server's own message to onFailure instead.
                if (result == null) {
                    resultCallback.onFailure(tag, "系统繁忙，请稍后重试");
                    return;
                }
                SettingApiProto.SafeSettingResponse resp = (SettingApiProto.SafeSettingResponse) result;
                // Both failure paths return before UserInfo is touched, so previously saved safety
                // values stay as they were.
                if (!resp.success) {
                    resultCallback.onFailure(tag, resp.message);
                    return;
                }

                boolean hasSafePhone = resp.hasSafePhone;
                String safePhone = resp.safePhone;
                boolean safePassword = resp.safePassword;
                // All three values are set on the shared instance and then saved together in one
                // saveUserInfo call, before onSuccess receives the same three values.
                UserInfo userInfo = UserInfo.getInstance();
                userInfo.setHasSafePhone(hasSafePhone);
                userInfo.setSafePhone(safePhone);
                userInfo.setSafePassword(safePassword);
                UserInfo.saveUserInfo();
                resultCallback.onSuccess(tag, hasSafePhone,safePhone, safePassword);
            }
        });
    }

    private SafeInfoRequest(SafeInfoRequestBuilder builder) {
        this.tag = builder.tag;
        this.resultCallback = builder.resultCallback;
    }

    /**
     * The builder's fields start as null and build does no checks; the callback is only checked
     * when query runs.
     */
    public static class SafeInfoRequestBuilder {
        private Object tag;
        private SafeInfoCallback resultCallback;

        public SafeInfoRequest build() {
            return new SafeInfoRequest(this);
        }

        public SafeInfoRequestBuilder setResultCallback(@NonNull SafeInfoCallback resultCallBack) {
            this.resultCallback = resultCallBack;
            return this;
        }

        public SafeInfoRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    public interface SafeInfoCallback {

        void onFailure(Object tag, String message);

        void onSuccess(Object tag, boolean hasSafePhone, String safePhone, boolean safePassword);

    }
}
