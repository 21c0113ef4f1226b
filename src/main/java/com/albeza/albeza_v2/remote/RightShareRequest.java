/*
 * Asks the server through AddAgentService entraceSwitch whether a flag is active for the agent
 * number in saved user info, stores the answer in UserInfo and reports it to a callback with a
 * caller-chosen tag. Instances come from the builder. query requires a callback, then hands
 * NetworkTaskManager a task whose runOnChannel makes the blocking call and whose onResult saves
 * and reports the flag.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

import app.rpc.Messages.Flag;
import app.rpc.Messages.Title;
import app.rpc.AddAgentServiceGrpc;

/**
 * 有没有权益分润
 */

public final class RightShareRequest {
    private Object tag;
    private RightShareCallback resultCallback;

    public static RightShareRequestBuilder builder() {
        return new RightShareRequestBuilder();
    }


    public void query() {
        // Fails before any network work when the builder had no callback.
        if (resultCallback==null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Flag runOnChannel(ManagedChannel channel, int taskId) {

                // The blocking call has a 60-second deadline.
                AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                Title req = new Title();
                // The agent number is read from saved user info when the call runs, not taken from
                // the builder.
                req.value = UserInfo.getUserInfo2SP().getAgentNo();
                  Flag resp = stub.entraceSwitch(req);
                return resp;
            }

            @Override
            public void onResult(Object result, int taskId) {
                if (result == null) {
                    // A null reply reports a fixed "no data yet, please retry later" message and
                    // leaves the saved flag unchanged.
                    resultCallback.onFailure(tag, "暂无数据内容，请稍后重试");
                    return;
                }

                Flag resp = (Flag) result;
                boolean hasRightShare = resp.active;
                // The flag is written to the shared UserInfo instance and saved before the
                // callback runs, so code inside onSuccess already sees the new value.
                UserInfo.getInstance().setRightShareActivity(hasRightShare);
                UserInfo.saveUserInfo();
                resultCallback.onSuccess(tag, hasRightShare);
            }
        });
    }

    private RightShareRequest(Object tag, RightShareCallback resultCallBack) {
        this.tag = tag;
        this.resultCallback = resultCallBack;
    }
    private RightShareRequest() {
    }

    public static class RightShareRequestBuilder {
        private Object tag;
        private RightShareCallback resultCallback;

        public RightShareRequest build() {
            return new RightShareRequest(tag, resultCallback);
        }

        public RightShareRequestBuilder setResultCallback(@NonNull RightShareCallback resultCallBack) {
            this.resultCallback = resultCallBack;
            return this;
        }

        public RightShareRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    public interface RightShareCallback {

        void onFailure(Object tag, String message);

        void onSuccess(Object tag, boolean hasRightShare);

    }
}
