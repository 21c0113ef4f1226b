/*
 * Sends an update-reply-status request for one order of the current agent and reports the server's
 * message. The Builder sets the order number, tag and callback. query queues a task that fills the
 * request with the saved agent number and the order number under a 60-second deadline. onResult
 * turns a missing reply into a fixed error and otherwise picks the callback by the reply's success
 * flag.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.SurveyOrderInfoProto;
import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;
import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public final class OrderStatusTask {

    private ResultCallBack callBack;

    private Object tag;
    private String orderNo;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Queues the updateReplyStatus call; throws IllegalStateException first when no callback was
     * set.
     */
    public void query() {
        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,
                ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        SurveyOrderInfoApiServiceGrpc.BlockingStub stub =
                                SurveyOrderInfoApiServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                        SurveyOrderInfoProto.UpdateReplyStatusRequest queryReq = new SurveyOrderInfoProto.UpdateReplyStatusRequest();
                        queryReq.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        queryReq.orderNo = OrderStatusTask.this.orderNo;
                        return stub.updateReplyStatus(queryReq);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        if (result == null) {
                            callBack.onError(tag, "系统繁忙，请稍后重试");
                        } else {
                            SurveyOrderInfoProto.UpdateReplyStatusResponse setting = (SurveyOrderInfoProto.UpdateReplyStatusResponse) result;

                            // Both outcomes pass the reply's message text, so onSuccess receives
                            // the server's message rather than a status value.
                            if (!setting.success) {
                                callBack.onError(tag, setting.message);
                            } else {
                                callBack.onSuccess(tag, setting.message);
                            }
                        }
                    }
                });
    }

    private OrderStatusTask(OrderStatusTask.Builder builder) {
        this.tag = builder.tag;
        this.callBack = builder.callBack;
        this.orderNo = builder.orderNo;
    }

    /**
     * The tag set on the Builder comes back unchanged in both methods.
     */
    public interface ResultCallBack {
        void onSuccess(Object tag, String queryStatus);

        void onError(Object tag, String error);
    }

    public static class Builder {

        private String orderNo;
        private Object tag;
        private String extra;
        private ResultCallBack callBack;

        public Builder() {
        }

        public OrderStatusTask build() {
            return new OrderStatusTask(this);
        }

        /**
         * The argument is stored as the order number sent in the request.
         */
        public OrderStatusTask.Builder setOrderNo(String merchantNo) {
            this.orderNo = merchantNo;
            return this;
        }

        public OrderStatusTask.Builder setCallBack(@NonNull ResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public OrderStatusTask.Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }
}
