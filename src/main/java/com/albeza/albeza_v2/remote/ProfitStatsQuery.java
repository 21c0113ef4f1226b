/*
 * Fetches a profit value and a count for the agent in saved user info. setResultCallBack must be
 * called first, because execute throws a RuntimeException without a callback. Otherwise execute
 * submits a task that makes a blocking getSuperPushShareCount call with a 30 second deadline, and
 * onResult calls exactly one of onSuccess or onError.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.SuperPushMessages.CountQueryRequest;
import app.rpc.SuperPushMessages.ShareCountResponse;
import app.rpc.SuperPushServiceGrpc;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class ProfitStatsQuery {

    private Callback callback;

    public void execute() {

        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,0,
                new NetworkTaskManager.ChannelTask() {

                    @Override
                    public Object runOnChannel(ManagedChannel channel,int taskId) {
                        SuperPushServiceGrpc.SuperPushBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        CountQueryRequest request = new CountQueryRequest();
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        // The request carries only the agent number, read from saved user info
                        // when the task runs.
                        return stub.getSuperPushShareCount(request);
                    }

                    @Override
                    public void onResult(Object result,int taskId) {
                        // A null result is reported with a fixed message.
                        if(result == null) {
                            callback.onError("\u5206\u6da6\u7edf\u8ba1\u67e5\u8be2\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
                            return;
                        }

                        ShareCountResponse statsResponse = (ShareCountResponse) result;
                        // When the status is disabled, its name is forwarded as the error message.
                        if (!statsResponse.status.enabled) {
                            callback.onError(statsResponse.status.name);
                            return;
                        }

                        // Both values are passed on as the strings the response holds, without
                        // parsing or formatting.
                        callback.onSuccess(statsResponse.profit,statsResponse.count);

                    }

                });

    }

    public void setResultCallBack(Callback resultCallBack){
        callback = resultCallBack;
    }

    /**
     * onSuccess gets the profit first and the count second, both as text.
     */
    public interface Callback{

        void onSuccess(String profit,String count);

        void onError(String msg);
    }
}
