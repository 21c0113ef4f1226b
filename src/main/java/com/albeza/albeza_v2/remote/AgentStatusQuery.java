/*
 * Asks the push service for the signed-in agent's share status and reports two flags, enabled and
 * active, to an AgentStatusCallback. setCallBack must be called before execute. The request runs
 * on the channel that NetworkTaskManager provides for the current host and channel id.
 */
package com.albeza.albeza_v2.remote;

import app.rpc.CommonProto;
import app.rpc.SuperPushServiceGrpc;
import app.rpc.SuperPushMessages.CountQueryRequest;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class AgentStatusQuery {
    private AgentStatusCallback callBack;

    public void execute(){
        // The check runs before any network work, so a missing callback fails at the point where
        // execute is called.
        if(null == callBack){
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }

        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId,0 ,new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel managedChannel, int taskIndex) {

                // This is a blocking call with a 30-second deadline. The agent number is read from
                // the stored UserInfo when the task runs, not when execute is called.
                SuperPushServiceGrpc.SuperPushBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(managedChannel).withDeadlineAfter(30, TimeUnit.SECONDS);
                CountQueryRequest request = new CountQueryRequest();
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return stub.getSuperPushShareStatus(request);//同步调用
            }

            @Override
            public void onResult(Object result, int taskIndex) {
                // A null result still fires both callbacks, reporting both flags as false, with
                // onEnableResult before onAuthResult.
                if(result == null){
                    callBack.onEnableResult(false);
                    callBack.onAuthResult(false);
                }else{
                    // enabled goes to onEnableResult and active goes to onAuthResult, in that
                    // order.
                    CommonProto.ResultStatus resultStatus = (CommonProto.ResultStatus) result;
                    callBack.onEnableResult(resultStatus.enabled);
                    callBack.onAuthResult(resultStatus.active);
                }

            }
        });
    }

    public void setCallBack(AgentStatusCallback callBack) {
        this.callBack = callBack;
    }

    public interface AgentStatusCallback {
        void onEnableResult(boolean b);
        void onAuthResult(boolean b);
    }
}
