/*
 * Fetches the team selection list from the three-data API and passes it, with a tag the caller
 * chooses, to an ItemListCallback. Instances come only from the builder. execute requires a
 * callback and sends a TeamSelectListRequest with no fields set, using a 60-second deadline. A
 * null result or a response whose success is false goes to onError; otherwise the items array is
 * wrapped as a list and passed to onSuccess.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.TdResponse;
import app.rpc.ThreeDataApiGrpc;

import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ItemListRequest {
    public interface ItemListCallback {
        void onSuccess(Object tag, List<TdResponse.TdTeamSelect> list);

        void onError(Object tag, String errorMsg);
    }

    /**
     * Handed back unchanged in both callbacks, so one callback can tell several requests apart.
     */
    private Object tag;
    private ItemListCallback callBack;

    /**
     * This is the only way to create an instance, because the constructor is private.
     */
    public static ItemListRequestBuilder newBuilder(){
        return new ItemListRequestBuilder();
    }

    public void execute(){
        if(null == callBack){
            // @NonNull on the builder setter is only a lint hint. A request built without
            // setCallBack reaches this line and throws.
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId,0 ,new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel managedChannel, int taskIndex) {
                return ThreeDataApiGrpc.newBlockingStub(managedChannel).withDeadlineAfter(60, TimeUnit.SECONDS).teamSelectList(new TdResponse.TeamSelectListRequest());
            }

            @Override
            public void onResult(Object result, int taskIndex) {
                if (result == null) {
                    // A null result is reported with a fixed message and onSuccess is not called.
                    callBack.onError(tag,"\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    return;
                }

                TdResponse.TeamSelectListResponse response = (TdResponse.TeamSelectListResponse) result;
                if (!response.success) {
                    // The server's message is passed through as it is.
                    callBack.onError(tag,response.message);
                } else {
                    //结果
                    List<TdResponse.TdTeamSelect> items = Arrays.asList(response.items);
                    callBack.onSuccess(tag,items);
                }
            }
        });
    }

    /**
     * Copies the builder's fields once, so changing the builder afterwards does not affect this
     * request.
     */
    private ItemListRequest(ItemListRequestBuilder builder){
        this.tag = builder.tag;
        this.callBack = builder.callBack;
    }

    public static class ItemListRequestBuilder {
        private Object tag;
        private ItemListCallback callBack;

        /**
         * Performs no validation. A missing callback is only detected when execute runs.
         */
        public ItemListRequest build(){
            return new ItemListRequest(this);
        }

        /**
         * Each setter returns the builder so calls can be chained.
         */
        public ItemListRequestBuilder setCallBack(@NonNull ItemListCallback callBack) {
            this.callBack = callBack;
            return this;
        }

        public ItemListRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }
}
