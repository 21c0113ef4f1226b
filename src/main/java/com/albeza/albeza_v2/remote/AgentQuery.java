/*
 * Looks up an agent's details by agent number over gRPC and reports back through
 * AgentQueryCallBack. Instances come from builder(), which collects the tag, callback and agent id
 * and copies them into the query. query throws if no callback was set. The caller's tag is passed
 * back unchanged in every callback, so one handler can tell several requests apart. A null result,
 * an exception thrown by execute, or a resultFlag of "false" all end in onError; anything else
 * goes to onSuccess.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.AgentApiGrpc;
import app.rpc.AgentListData.QueryAgentInfoByNoResponse;
import app.rpc.LegacyMessages.CheckAppInfoRequest;

import com.albeza.albeza_v2.util.LogUtils;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

public final class AgentQuery {
    /**
     * Opaque caller value, never inspected here, only echoed in callbacks.
     */
    private Object tag;
    private AgentQueryCallBack callBack; // 需要实现此接口用于回调结果
    private String agentId;
    public static AgentQueryBuilder builder() {
        return new AgentQueryBuilder();
    }

    public void query() {
        if(callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        // If execute itself throws, the catch below reports the same busy message as a null
        // result.
        try {
            NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                @Override
                public Object runOnChannel(ManagedChannel channel, int requestId) {
                    // The lookup gets a 5-second deadline, shorter than the other calls in this
                    // package.
                    AgentApiGrpc.AgentBlockingStub api = AgentApiGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);
                    CheckAppInfoRequest request = new CheckAppInfoRequest();
                    // Sent as given; it is null if setAgentId was never called on the builder.
                    request.agentNo = agentId;
                    return api.queryAgentInfoByNo(request);
                }

                @Override
                public void onResult(Object result, int requestId) {
                    if (result == null) {
                        callBack.onError(tag, "系统繁忙，请稍后重试");
                        return;
                    }
                    QueryAgentInfoByNoResponse response = (QueryAgentInfoByNoResponse) result;
                    LogUtils.log("TAG", result.toString());
                    // Only the exact string "false" fails; a null resultFlag is treated as
                    // success.
                    if ("false".equals(response.resultFlag)) {
                        callBack.onError(tag, "查询失败");
                    } else {
                        callBack.onSuccess(tag, response);
                    }
                }
            });
        }catch (Exception e){
            callBack.onError(tag, "系统繁忙，请稍后重试");
        }

    }

    public interface AgentQueryCallBack {

        void onSuccess(Object requestTag, QueryAgentInfoByNoResponse data);

        void onError(Object requestTag, String msg);
    }

    public static class AgentQueryBuilder {
        private Object tag;
        private AgentQueryCallBack callBack;
        private String agentId;
        public AgentQuery build() {
            return new AgentQuery(this);
        }

        public AgentQueryBuilder setAgentId(String agentId) {
            this.agentId = agentId;
            return this;
        }

        public AgentQueryBuilder setCallBack(@NonNull AgentQueryCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public AgentQueryBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Private, so instances come only from AgentQueryBuilder.build; the fields are copied, so
     * later builder calls do not change a built query.
     */
    private AgentQuery(AgentQueryBuilder builder) {
        tag = builder.tag;
        callBack = builder.callBack;
        agentId = builder.agentId;
    }
}
