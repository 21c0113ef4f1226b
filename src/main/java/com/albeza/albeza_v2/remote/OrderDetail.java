/*
 * Fetches the details of one order for the agent in saved user info and reports its parts through
 * a Callback. A Builder gathers the tag, callback and order number, and build copies them into the
 * instance. execute submits a task that sends the order number and agent number as a pair in a
 * blocking selectDetail call with a 60 second deadline. onResult then either reports an error or
 * splits the returned envelope into its body, header and urgent flag for onSuccess.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;
import app.rpc.SurveyOrderInfoProto;
import app.rpc.SurveyOrderInfoProto.ContactRecord;
import app.rpc.SurveyOrderInfoProto.Envelope;
import app.rpc.SurveyOrderInfoProto.ExtendedRecord;
import app.rpc.SurveyOrderInfoProto.Setting;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public final class OrderDetail {

    private Object tag;
    private Callback callback;

    /**
     * Sent unchanged as the first element of the request pair; null if setOrderNo was never
     * called.
     */
    private String orderNo;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Object tag;
        private Callback callback;

        private String orderNo;

        public Builder setTag(Object tag){
            this.tag = tag;
            return this;
        }

        public Builder setResultCallBack(@NonNull Callback resultCallBack){
            callback = resultCallBack;
            return this;
        }
        public Builder setOrderNo(String orderNo){
            this.orderNo = orderNo;
            return this;
        }
        public OrderDetail build(){
            return new OrderDetail(this);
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
                        // The request is a generic pair: first carries the order number and second
                        // the agent number, so swapping them would send each value in the other's
                        // slot.
                        SurveyOrderInfoProto.Pair2 request = new SurveyOrderInfoProto.Pair2();
                        request.first = orderNo;
                        request.second = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.selectDetail(request);
                    }

                    @Override
                    public void onResult(Object result,int taskId) {
                        // A null result gives onError a fixed message.
                        if(result == null){
                            callback.onError(tag,"\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        }
                        Envelope resultEnvelope = (Envelope) result;
                        // The envelope's meta field holds the status. When it is disabled, its
                        // value text, not a name, becomes the error message.
                        Setting status2 = resultEnvelope.meta;
                        if (!status2.enabled) {
                            callback.onError(tag,status2.value);
                            return;
                        }
                        ExtendedRecord extendedRecord = resultEnvelope.body;
                        ContactRecord contactRecord = resultEnvelope.header;
                        // The urgent flag is passed on as showBtn, the last onSuccess argument.
                        boolean showBtn = resultEnvelope.urgent;
                        callback.onSuccess(tag,extendedRecord, contactRecord, showBtn);

                    }

                });

    }

    private OrderDetail(Builder builder){
        tag = builder.tag;
        callback = builder.callback;
        orderNo = builder.orderNo;
    }

    /**
     * onSuccess gets the body, the header and the flag as separate arguments, with no null check
     * on either record here.
     */
    public interface Callback{

        void onSuccess(Object tag, ExtendedRecord extendedRecord, ContactRecord contactRecord, boolean showBtn);

        void onError(Object tag,String msg);
    }
}
