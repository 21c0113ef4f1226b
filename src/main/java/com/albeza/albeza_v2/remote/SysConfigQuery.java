/*
 * Looks up system configuration notes for one key and reports them through a Callback. A Builder
 * gathers the tag, callback and key, and build copies them into the instance. execute submits a
 * task that wraps the key in a Text request and makes a blocking selectBySysKey call with a 60
 * second deadline. onResult checks, in order, for a null result, missing metadata, a disabled
 * status and an empty notes list. The first failure goes to onError; otherwise the notes go to
 * onSuccess.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.remote.SysConfigKeys.AppDetail;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;
import app.rpc.SurveyOrderInfoProto;
import app.rpc.SurveyOrderInfoProto.Collection2;
import app.rpc.SurveyOrderInfoProto.Setting;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SysConfigQuery {

    private Object tag;
    private Callback callback;

    /**
     * Sent as the request's value; null if setSysKey was never called.
     */
    private String sysKey;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Object tag;
        private Callback callback;

        private String sysKey;

        public Builder setTag(Object tag){
            this.tag = tag;
            return this;
        }

        public Builder setResultCallBack(@NonNull Callback resultCallBack){
            callback = resultCallBack;
            return this;
        }

        /**
         * The AppDetail annotation on the parameter does not change what is stored; the string is
         * kept as given.
         */
        public Builder setSysKey(@AppDetail final String sysKey){
            this.sysKey = sysKey;
            return this;
        }

        public SysConfigQuery build(){
            return new SysConfigQuery(this);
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
                        SurveyOrderInfoApiServiceGrpc.BlockingStub stub = SurveyOrderInfoApiServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(60, TimeUnit.SECONDS);
                        // The key travels in the single value field of a generic Text message.
                        SurveyOrderInfoProto.Text request = new SurveyOrderInfoProto.Text();
                        request.value = sysKey;
                        return stub.selectBySysKey(request);
                    }

                    @Override
                    public void onResult(Object result,int taskId) {
                        // A null result and missing metadata share the same fixed message, so the
                        // text alone does not tell them apart.
                        if(result == null){
                            callback.onError(tag,"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        }

                        Collection2 collection2 = (Collection2) result;

                        Setting metadata = collection2.metadata;
                        // Metadata is null-checked before its enabled flag is read.
                        if(metadata == null){
                            callback.onError(tag,"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        }
                        // When the status is disabled, its value text is forwarded as the message.
                        if(!metadata.enabled){
                            callback.onError(tag,metadata.value);
                            return;
                        }

                        // Wraps the array as a fixed-size list; an empty array gives an empty
                        // list, which the next check catches.
                        List<SurveyOrderInfoProto.Note> notes = Arrays.asList(collection2.notes);

                        // An empty list is reported with a different fixed message from the null
                        // cases, so onSuccess always receives at least one note.
                        if(notes == null || notes.isEmpty()){
                            callback.onError(tag,"\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        }

                        callback.onSuccess(tag,notes);

                    }

                });

    }

    private SysConfigQuery(Builder builder){
        tag = builder.tag;
        callback = builder.callback;
        sysKey = builder.sysKey;
    }

    /**
     * onSuccess is reached only with a non-empty list of notes.
     */
    public interface Callback{

        void onSuccess(Object tag, List<SurveyOrderInfoProto.Note> notes);

        void onError(Object tag,String msg);
    }
}
