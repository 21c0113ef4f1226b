/*
 * Queries the activity subsidy balance for the logged-in agent and passes it to AgentNoCallback as
 * a string. The agent number comes from UserInfo.getUserInfo2SP at request time, so the currently
 * stored user decides whose balance is read. The other request fields are fixed constants. execute
 * needs setCallback first and runs the call with a 20-second deadline. onResult then maps a null
 * result, a disabled status or a returned balance to the callback.
 */
package com.albeza.albeza_v2.remote;

import app.rpc.ActivityCenterGrpc;
import app.rpc.ActivityCenterMessages;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * 查询活动补贴余额
 */
public class AgentNoQuery {
    private AgentNoCallback callback;

    public void execute() {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask<ActivityCenterMessages.ActivitySubsidiesBalanceResponse>() {
            @Override
            public ActivityCenterMessages.ActivitySubsidiesBalanceResponse runOnChannel(ManagedChannel channel, int taskType) {
                ActivityCenterGrpc.BlockingStub stub = ActivityCenterGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                ActivityCenterMessages.ActivitySubsidiesBalanceRequest request = new ActivityCenterMessages.ActivitySubsidiesBalanceRequest();
                // Read when runOnChannel runs, not when execute is called.
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                // Fixed request values; nothing given to this class changes them.
                request.code = "000001";
                request.category = "A";
                request.flag = "1";
                request.product = "224106";
                return stub.getActivitySubsidiesBalance(request);
            }

            @Override
            public void onResult(ActivityCenterMessages.ActivitySubsidiesBalanceResponse result, int taskType) {
                if (result == null) {
                    callback.onFailure("获取失败，请稍后重试！");
                } else {
                    // 对result.isSuccess进行判断
                    if (!result.status.enabled) {
                        callback.onFailure(result.status.name);
                    } else {
                        // The value handed to onSuccess is the response's balance field.
                        String agentNo = result.balance;
                        callback.onSuccess(agentNo);
                    }
                }
            }
        });
    }

    public void setCallback(AgentNoCallback resultCallBack) {
        this.callback = resultCallBack;
    }

    public interface AgentNoCallback {
        /**
         * The parameter receives the balance string from the response.
         */
        void onSuccess(String activityType);

        void onFailure(String msg);
    }
}
