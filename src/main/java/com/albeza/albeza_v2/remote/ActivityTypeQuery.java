/*
 * Loads the list of activity types from the TerminalApi service and delivers them to an
 * ActivityTypeCallback that must be set with setCallback before execute. The request is an
 * AgentInfo whose three fields are all empty strings, and the stub deadline is 30 seconds.
 * onResult turns a null result into a fixed message and a status whose success field is the string
 * "false" into that status's message. Anything else becomes the item list.
 */
package com.albeza.albeza_v2.remote;

import app.rpc.AgentQueryProto;
import app.rpc.TerminalApiGrpc;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 获取机具活动类型
 */

public class ActivityTypeQuery {

    private ActivityTypeCallback callback;

    /**
     * Fails fast with a RuntimeException when setCallback was not called first.
     */
    public void execute() {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask<AgentQueryProto.AgentInfoListResponse>() {
            @Override
            public AgentQueryProto.AgentInfoListResponse runOnChannel(ManagedChannel channel, int taskType) {
                TerminalApiGrpc.TerminalApiBlockingStub stub = TerminalApiGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                AgentQueryProto.AgentInfo request = new AgentQueryProto.AgentInfo();
                // All three filters are sent as explicit empty strings rather than left unset.
                request.agentNo = "";
                request.agentType = "";
                request.agentName = "";
                return stub.getAllActivityInfo(request);
            }

            @Override
            public void onResult(AgentQueryProto.AgentInfoListResponse result, int taskType) {
                if (result == null) {
                    callback.onFailure("机具活动类型获取失败，请稍后重试！");
                } else {
                    // 对result.isSuccess进行判断
                    if ("false".equals(result.status.success)) {
                        callback.onFailure(result.status.message);
                    } else {
                        // Reached for any success value other than the exact string "false",
                        // including null or an empty string.
                        List<AgentQueryProto.AgentItem> activityType = Arrays.asList(result.items);
                        callback.onSuccess(activityType);
                    }
                }
            }
        });
    }

    /**
     * Must be called before execute, which otherwise throws.
     */
    public void setCallback(ActivityTypeCallback resultCallBack) {
        this.callback = resultCallBack;
    }

    public interface ActivityTypeCallback {
        void onSuccess(List<AgentQueryProto.AgentItem> activityType);

        void onFailure(String msg);
    }

}
