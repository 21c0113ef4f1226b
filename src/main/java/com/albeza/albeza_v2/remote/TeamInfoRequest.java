/*
 * Queries ThreeDataApi collectQuery for one ThreeDataItem about a team and passes it, or a failure
 * message, to a callback with a caller-chosen tag. The request carries the target agent number and
 * team id from the builder and the logged-in agent number from saved user info. The builder copies
 * its fields into the private constructor. query checks the callback, then hands
 * NetworkTaskManager a task that makes the blocking call and sorts the reply.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

import app.rpc.ThreeDataApiGrpc;
import app.rpc.TdResponse.CollectQueryRequest;
import app.rpc.TdResponse.CollectQueryResponse;
import app.rpc.TdResponse.ThreeDataItem;

/**
 * 团队信息请求--gRPC
 */

public final class TeamInfoRequest {
    private Object tag;
    private String agentNo;
    private String teamId;
    private TeamInfoCallback resultCallback;

    public static TeamInfoRequestBuilder builder() {
        return new TeamInfoRequestBuilder();
    }


    public void query() {
        if (resultCallback==null) {
            // Fails before any network work when no callback was set on the builder.
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // The blocking call has a 60-second deadline.
                ThreeDataApiGrpc.BlockingStub stub = ThreeDataApiGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(60, TimeUnit.SECONDS);
                CollectQueryRequest req = new CollectQueryRequest();
                // agentNo and teamId are whatever the builder held, and are null if never set.
                // loginAgentNo is read from saved user info at call time, so the target agent and
                // the logged-in agent can differ.
                req.agentNo = agentNo;
                req.loginAgentNo = UserInfo.getUserInfo2SP().getAgentNo();
                req.teamId = teamId;
                CollectQueryResponse resp = stub.collectQuery(req);
                return resp;
            }

            @Override
            public void onResult(Object result, int taskId) {
                if (result == null) {
                    // A null reply gives a fixed "system busy, please retry later" message; a
                    // reply with success false forwards the server's message.
                    resultCallback.onFailure(tag, "系统繁忙，请稍后重试");
                    return;
                }
                CollectQueryResponse resp = (CollectQueryResponse) result;
                if (!resp.success) {
                    resultCallback.onFailure(tag, resp.message);
                    return;
                }

                // The item goes to the callback as received; unlike the safe-info and right-share
                // requests, nothing is written into UserInfo.
                ThreeDataItem item = resp.item;
                resultCallback.onSuccess(tag, item);
            }
        });
    }

    private TeamInfoRequest(TeamInfoRequestBuilder builder) {
        this.tag = builder.tag;
        this.agentNo = builder.agentNo;
        this.teamId = builder.teamId;
        this.resultCallback = builder.resultCallback;
    }

    /**
     * Each setter returns the builder for chaining, and build does no checks on any field.
     */
    public static class TeamInfoRequestBuilder {
        private Object tag;
        private String agentNo;
        private TeamInfoCallback resultCallback;
        private String teamId;

        public TeamInfoRequest build() {
            return new TeamInfoRequest(this);
        }

        public TeamInfoRequestBuilder setAgentNo(String agentNo) {
            this.agentNo = agentNo;
            return this;
        }

        public TeamInfoRequestBuilder setResultCallback(@NonNull TeamInfoCallback resultCallBack) {
            this.resultCallback = resultCallBack;
            return this;
        }

        public TeamInfoRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public TeamInfoRequestBuilder setTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }
    }

    public interface TeamInfoCallback {

        void onFailure(Object tag, String message);

        void onSuccess(Object tag, ThreeDataItem item);

    }
}
