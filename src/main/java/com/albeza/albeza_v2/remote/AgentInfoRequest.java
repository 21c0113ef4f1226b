/*
 * Asks the server over gRPC for the terminal apply-record count of the agent number held in saved
 * user info, then passes the returned status name to a callback. setResultCallback must be called
 * before fetch. fetch hands NetworkTaskManager a task: runOnChannel makes the blocking call, and
 * onResult delivers the text.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

import app.rpc.CommonProto.ResultStatus;
import app.rpc.SuperPushMessages.CountQueryRequest;
import app.rpc.SuperPushServiceGrpc;

/**
 * 查询代理商终端申请记录--gRPC
 */

public class AgentInfoRequest {

    private AgentInfoCallback resultCallback;

    /**
     * 获取代理商终端申请记录
     */
    public void fetch() {
        if (resultCallback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // The blocking call fails once its 30-second deadline passes.
                SuperPushServiceGrpc.SuperPushBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                CountQueryRequest request = new CountQueryRequest();
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                ResultStatus resultStatus = stub.countTerminalApplyRecord(request);
                return resultStatus;
            }

            @Override
            public void onResult(Object obj, int taskId) {
                // When the result is null the method returns without calling the callback, so the
                // caller hears nothing.
                if (obj == null) {
                    return;
                }
                ResultStatus resp = (ResultStatus) obj;
                // Only the status name reaches the callback; the other ResultStatus fields are
                // dropped.
                resultCallback.onResult(resp.name);
            }
        });
    }

    public interface AgentInfoCallback {

        void onResult(String desc);

    }

    public void setResultCallback(AgentInfoCallback resultCallBack) {
        this.resultCallback = resultCallBack;
    }
}
