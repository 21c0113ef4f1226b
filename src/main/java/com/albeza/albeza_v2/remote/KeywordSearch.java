/*
 * Searches, one page at a time, for child agents of the agent whose number is held in saved user
 * info, and reports the matches through a Callback. A Builder collects the tag, callback, keyword
 * and page number, and build copies them in through the private constructor. execute submits a
 * task to NetworkTaskManager that makes a blocking getChildrenAgent call with a 60 second
 * deadline. onResult reports either a list of matches or an error message, each together with the
 * tag.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.ThreeDataApiGrpc;
import app.rpc.TdResponse;
import app.rpc.TdResponse.AgentNameItem;
import app.rpc.TdResponse.GetChildrenAgentResponse;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class KeywordSearch {

    /**
     * Fixed at 10 rows per page; it is private, so callers cannot read it.
     */
    private final int pageSize = 10;

    private Object tag;
    private Callback callback;

    private String keyword;
    /**
     * Defaults to 0 when setPageNo is never called, and is sent as is; no range check is made
     * here.
     */
    private int pageNo;


    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Object tag;
        private Callback callback;

        private String keyword;
        private int pageNo;

        public Builder setTag(Object tag){
            this.tag = tag;
            return this;
        }

        public Builder setResultCallBack(@NonNull Callback resultCallBack){
            callback = resultCallBack;
            return this;
        }

        public Builder setKeyword(String keyword){
            this.keyword = keyword;
            return this;
        }

        public Builder setPageNo(int pageNo){
            this.pageNo = pageNo;
            return this;
        }
        public KeywordSearch build(){
            // The constructor copies each field out of the Builder, so calling a setter on the
            // Builder later does not change an instance that was already built.
            return new KeywordSearch(this);
        }
    }

    public void execute() {

        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,0,
                new NetworkTaskManager.ChannelTask() {

                    @Override
                    public Object runOnChannel(ManagedChannel channel,int taskId) {
                        ThreeDataApiGrpc.BlockingStub stub = ThreeDataApiGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(60, TimeUnit.SECONDS);
                        TdResponse.GetChildrenAgentRequest request = new TdResponse.GetChildrenAgentRequest();
                        request.keyword = keyword;
                        // The parent agent number comes from saved user info when the task runs,
                        // not from the Builder.
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        request.pageNo = pageNo;
                        request.pageSize = pageSize;
                        return stub.getChildrenAgent(request);
                    }

                    @Override
                    public void onResult(Object result,int taskId) {
                        // A null result becomes onError with a fixed message.
                        if(result == null){
                            callback.onError(tag,"\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        }
                        GetChildrenAgentResponse resultEnvelope = (GetChildrenAgentResponse) result;
                        // This response uses a success flag and a message field instead of a
                        // status object; on failure the message is forwarded as is.
                        if(!resultEnvelope.success){
                            callback.onError(tag,resultEnvelope.message);
                            return;
                        }
                        // Arrays.asList gives a fixed-size list backed by the response array.
                        List<AgentNameItem> list = Arrays.asList(resultEnvelope.items);

                        callback.onSuccess(tag,list);

                    }

                });

    }

    private KeywordSearch(Builder builder){
        tag = builder.tag;
        pageNo = builder.pageNo;
        keyword = builder.keyword;
        callback = builder.callback;
    }

    public interface Callback{

        void onSuccess(Object tag, List<AgentNameItem> list);

        void onError(Object tag,String msg);
    }
}
