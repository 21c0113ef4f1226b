/*
 * Sends a modify-record command for the current agent over gRPC and reports the server's status
 * text. Unlike the builder-based tasks, it is configured through setCallBack and can be reused.
 * Each send call queues one task that builds a ModifyRecordRequest from its four arguments, the
 * saved agent number and a fixed type "1", with a 30-second deadline. The task then maps the
 * ResultStatus reply to onSuccess or onError.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.CommonProto.ResultStatus;
import app.rpc.SuperPushMessages.ModifyRecordRequest;
import app.rpc.SuperPushServiceGrpc;
import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class CommandSender {
    private ResultCallBack callBack;

    public interface ResultCallBack {
        void onSuccess(String message);

        void onError(String error);
    }

    /**
     * setCallBack must be called first, or send throws RuntimeException before queuing any work;
     * the four arguments are copied into the request as given.
     */
    public void send(final String command, final String detail, final String content, final String remark) {
        if (callBack == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,
                0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        // static factory invoked through a typed null reference
                        SuperPushServiceGrpc.SuperPushBlockingStub nodeBlockingStub=
                                ((SuperPushServiceGrpc)null).newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);

                        ModifyRecordRequest request = new ModifyRecordRequest();
                        request.command = command;
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        request.detail = detail;
                        request.content = content;
                        request.remark = remark;
                        request.type = "1";

                        return nodeBlockingStub.modifyTerminalApplyRecord(request);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        // A null result is reported through onError.
                        if (result == null) {
                            callBack.onError("系统繁忙，请稍后重试");
                            return;
                        }
                        ResultStatus response = (ResultStatus) result;
                            // The enabled flag picks the callback, and both callbacks receive the
                            // status name as the message text.
                            if (!response.enabled) {
                                callBack.onError(response.name);
                            } else {
                                callBack.onSuccess(response.name);
                            }
                    }
                });
    }

    /**
     * Replaces the callback for later sends; a task already queued reads this field only when its
     * result arrives, so it uses whichever callback is set at that moment.
     */
    public void setCallBack(ResultCallBack callBack) {
        this.callBack = callBack;
    }
}
