/*
 * Requests popup notice messages using an agent number, a first-level agent number and an agent
 * level supplied through a Builder. The Builder collects the fields, and build passes them to the
 * private constructor. execute then submits a task to NetworkTaskManager; the task's runOnChannel
 * sends the fields in a blocking call with a 30 second deadline. onResult turns the response into
 * a single onSuccess or onError call, and each passes back unchanged the tag set on the Builder.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.NoticeProto.NoticeMsg;
import app.rpc.NoticeProto.NoticeInfoRequest;
import app.rpc.NoticeProto.NoticeInfoResponse;
import app.rpc.NoticeApiGrpc;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public final class AgentQuery2 {

    /**
     * An opaque value that is never inspected here, only handed back in every callback.
     */
    private Object tag;
    private Callback callback;

    private String agentNo;
    private String oneAgentNo;
    private String agentLevel;

    /**
     * Each call returns a fresh Builder with every field null, so any field left unset goes into
     * the request as null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Object tag;
        private Callback callback;

        private String agentNo;
        private String oneAgentNo;
        private String agentLevel;

        public Builder setTag(Object tag){
            this.tag = tag;
            return this;
        }

        public Builder setResultCallBack(@NonNull Callback resultCallBack){
            callback = resultCallBack;
            return this;
        }
        public Builder setAgentNo(String agent_no){
            this.agentNo = agent_no;
            return this;
        }

        public Builder setOneAgentNo(String oneAgentNo){
            this.oneAgentNo = oneAgentNo;
            return this;
        }

        public Builder setAgentLevel(String agentLevel){
            this.agentLevel = agentLevel;
            return this;
        }
        /**
         * build performs no checks; a missing callback only surfaces when execute throws
         * IllegalStateException.
         */
        public AgentQuery2 build(){
            return new AgentQuery2(tag,agentNo,oneAgentNo,agentLevel,callback);
        }
    }

    public void execute() {

        // Thrown before any network work is submitted.
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,0,
                new NetworkTaskManager.ChannelTask() {

                    @Override
                    public NoticeInfoResponse runOnChannel(ManagedChannel channel,int taskId) {
                        NoticeApiGrpc.NoticeApiBlockingStub stub = NoticeApiGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        NoticeInfoRequest request = new NoticeInfoRequest();
                        // The fields are read from this instance when runOnChannel runs. The
                        // instance has no setters, so they match what was built.
                        request.agentNo = agentNo;
                        request.oneAgentNo = oneAgentNo;
                        request.agentLevel = agentLevel;

                        return stub.getPopupNoticeInfo(request);

                    }

                    @Override
                    public void onResult(Object result,int taskId) {
                        // A null result gives onError a fixed message; the cast happens only once
                        // the result is known to be non-null.
                        if(result == null){
                            callback.onError(tag,"\u67e5\u8be2\u5931\u8d25");
                            return;
                        }
                        NoticeInfoResponse agentQueryResponse = (NoticeInfoResponse) result;
                        // The status object here is called resultStatus rather than status. When
                        // it is disabled, its name becomes the error message.
                        if(!agentQueryResponse.resultStatus.enabled){
                            callback.onError(tag,agentQueryResponse.resultStatus.name);
                            return;
                        }

                        NoticeMsg[] items = agentQueryResponse.items;

                        // The raw items array is passed on without being wrapped in a list.
                        callback.onSuccess(tag,items);

                    }

                });

    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private AgentQuery2(){}

    private AgentQuery2(Object tag,String agent_no,String oneAgentNo,String agentLevel, Callback callback){
        this.tag = tag;
        this.agentNo = agent_no;
        this.oneAgentNo = oneAgentNo;
        this.agentLevel = agentLevel;
        this.callback = callback;
    }

    public interface Callback{

        void onSuccess(Object tag,NoticeMsg[] items);

        void onError(Object tag,String msg);
    }
}
