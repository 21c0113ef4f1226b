/*
 * Asks the AddAgent service, through selectNewHappyBack, for a batch of details keyed by an agent
 * number, and reports it through AgentFlagCallback. An instance is built with AgentFlagBuilder,
 * whose build passes tag, agentNo and callback straight to the private three-argument constructor.
 * execute runs the call with a 60-second deadline and checks the batch's complete flag. Only a
 * non-null, complete batch reaches onSuccess. Failures carry a boolean rather than a message.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.AddAgentServiceGrpc;
import app.rpc.Messages;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AgentFlagQuery {

    private Object tag;
    private String agentNo;
    private AgentFlagCallback callback;

    public static AgentFlagBuilder builder(){
        return new AgentFlagBuilder();
    }

    public void execute(){
        // Throws IllegalStateException when no callback was set, before any request is sent.
        if(callback==null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask<Messages.Batch>() {
            @Override
            public void onResult(Messages.Batch result, int taskType) {
                if (result == null){
                    // With no batch the failure flag is false, the same value an incomplete batch
                    // sends below.
                    callback.onFailure(tag,false);
                }else {
                    boolean complete = result.complete;
                    if (complete){
                        // The items array is wrapped as a fixed-size list view and passed on with
                        // the tag.
                        List<Messages.Details> items = Arrays.asList(result.items);
                        callback.onSuccess(tag,items);
                    }else{
                        callback.onFailure(tag,complete);
                    }

                }
            }

            @Override
            public Messages.Batch runOnChannel(ManagedChannel channel, int taskType) {
                AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                Messages.Nickname request = new Messages.Nickname();
                // agentNo is sent as the request's value; it is null when setAgentNo was not
                // called on the builder.
                request.value = agentNo;
                return stub.selectNewHappyBack(request);
            }
        });
    }

    private AgentFlagQuery(){}

    private AgentFlagQuery(Object tag, String agentNo, AgentFlagCallback callback) {
        this.tag = tag;
        this.agentNo = agentNo;
        this.callback = callback;
    }

    public interface AgentFlagCallback{
        void onSuccess(Object tag, List<Messages.Details> data);
        /**
         * The boolean is the batch's complete flag, or false when no batch came back; given the
         * branches in onResult it is false in every call.
         */
        void onFailure(Object tag,boolean errorMessage);
    }

    public static class AgentFlagBuilder{

        private Object tag;
        private String agentNo;
        private AgentFlagCallback callback;

        public AgentFlagQuery build(){
            return new AgentFlagQuery(tag,agentNo,callback);
        }

        public AgentFlagBuilder setAgentNo(String agentNo) {
            this.agentNo = agentNo;
            return this;
        }

        public AgentFlagBuilder setCallback(@NonNull AgentFlagCallback resultCallBack) {
            this.callback = resultCallBack;
            return this;
        }

        public AgentFlagBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }


}
