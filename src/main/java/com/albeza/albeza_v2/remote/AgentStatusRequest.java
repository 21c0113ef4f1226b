/*
 * Asks the server for a status flag of the logged-in agent and passes it to a ResultCallback. A
 * Builder gathers a tag and the callback. execute hands a task to NetworkTaskManager: runOnChannel
 * makes a blocking gRPC call with a 60-second deadline, and onResult turns the returned value into
 * onSuccess or onFailure. The tag is passed back unchanged in either callback.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.ThreeDataApiGrpc;
import app.rpc.TdResponse;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * @Title: AgentStatusRequest
 * @Package com.albeza.albeza_v2.remote
 */
public final class AgentStatusRequest {

    /**
     * Any caller value, returned unchanged as the first argument of both callbacks.
     */
    private Object tag;

    public static class Builder {
        private Object tag;
        private ResultCallback callback;

        public AgentStatusRequest build () {
            return new AgentStatusRequest(this);
        }

        public Builder setCallback(@androidx.annotation.NonNull ResultCallback resultCallBack) {
            callback = resultCallBack;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    public interface ResultCallback {
        void onSuccess(Object tag, boolean success);
        void onFailure(Object tag, String reason);
    }

    public static Builder builder() {
        return new Builder();
    }

    private ResultCallback callback;

    /**
     * 发起请求...
     */
    public void execute() {
        // A missing callback throws here, before any network work is queued.
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                ThreeDataApiGrpc.BlockingStub threeDataApiStub = ThreeDataApiGrpc.newBlockingStub(channel).withDeadlineAfter(60
                        , TimeUnit.SECONDS);
                TdResponse.ShowThreeDataRequest showThreeDataRequest = new TdResponse.ShowThreeDataRequest();
                // The agent number comes from the stored user info, read when the call runs rather
                // than when the request is built.
                showThreeDataRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return threeDataApiStub.showThreeData(showThreeDataRequest);
            }

            @Override
            public void onResult(Object value, int taskId) {
                // A null value ends in onFailure with a fixed busy message; otherwise the
                // response's success field becomes the boolean of onSuccess.
                if (value == null) {
                    callback.onFailure(tag, "系统繁忙，请稍后重试");
                    return;
                }
                TdResponse.ShowThreeDataResponse response = (TdResponse.ShowThreeDataResponse)value;
                callback.onSuccess(tag, response.success);
            }
        });
    }

    private AgentStatusRequest(Builder builder) {
        tag = builder.tag;
        callback = builder.callback;
    }
}
