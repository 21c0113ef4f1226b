/*
 * Loads poster links for the current team from the AddAgent service and passes them to
 * PosterCallback. PosterBuilder holds only a tag and a callback and hands them to the private
 * two-argument constructor. The team id is read from AppConfig when runOnChannel runs, not at
 * build time. execute needs a callback and uses a 60-second deadline. onResult reports the same
 * fixed message for a null result and for an empty link array.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.AddAgentServiceGrpc;
import app.rpc.Messages;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PosterQuery {

    private Object tag;
    private PosterCallback callback;

    public static PosterBuilder builder(){
        return new PosterBuilder();
    }

    public void execute(){
        // Throws before any request when no callback was set.
        if(callback==null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask<Messages.LinkList>() {
            @Override
            public void onResult(Messages.LinkList result, int taskType) {
                if (result == null) {
                    callback.onFailure(tag,"暂无海报内容");
                }else {
                    Messages.Link[] linkArray = result.links;
                    // Length is checked on the raw array before wrapping, so onSuccess never
                    // receives an empty list.
                    if (linkArray.length==0){
                        callback.onFailure(tag,"暂无海报内容");
                    }else {
                        // Wrapped as a fixed-size list view over the response array.
                        List<Messages.Link> links = Arrays.asList(linkArray);
                        callback.onSuccess(tag,links);
                    }
                }


            }

            @Override
            public Messages.LinkList runOnChannel(ManagedChannel channel, int taskType) {
                AddAgentServiceGrpc.AddAgentServiceBlockingStub stub = AddAgentServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                Messages.Tag request = new Messages.Tag();
                // The team id is read on every run, so a changed value applies to the next
                // execute.
                request.value = AppConfig.getInstance().getTeamId();
                return stub.selectPoster(request);
            }
        });
    }


    private PosterQuery(){};

    private PosterQuery(Object tag, PosterCallback callback) {
        this.tag = tag;
        this.callback = callback;
    }

    public interface PosterCallback{
        /**
         * result holds at least one link whenever this is called.
         */
        void onSuccess(Object tag,List<Messages.Link> result);
        void onFailure(Object tag,String errorMessage);
    }

    public static class PosterBuilder{

        private Object tag;
        private PosterCallback callback;

        public PosterQuery build(){
            return new PosterQuery(tag,callback);
        }

        public PosterBuilder setCallback(@NonNull PosterCallback resultCallBack) {
            this.callback = resultCallBack;
            return this;
        }
        public PosterBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }


}
