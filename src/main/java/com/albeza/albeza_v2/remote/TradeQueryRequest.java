/*
 * Asks the server for the total count and amount of trades matching a TradeQueryCri and reports
 * them as display strings. The Builder holds a task id and the criteria. execute hands a task to
 * NetworkTaskManager under that task id; runOnChannel builds the request with buildRequest, asks
 * for the first page only and calls queryTransAggregateSum with a 30-second deadline. onResult
 * maps a null value or a disabled status to onFailure and otherwise formats the count and amount.
 */
package com.albeza.albeza_v2.remote;

import android.text.TextUtils;

import com.albeza.albeza_v2.model.TradeQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.AgentRequest;
import app.rpc.CommonProto;
import app.rpc.TransApiGrpc;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * @Title: TradeQueryRequest
 * @Package com.albeza.albeza_v2.remote
 */
public final class TradeQueryRequest {

    private int taskId;

    /**
     * Must be set through the Builder, because buildRequest reads every filter from it.
     */
    private TradeQueryCri criteria;

    /**
     * Copies each filter from the criteria, fixes queryType to "1" and adds the current user's
     * number and phone.
     */
    private AgentRequest.TradeQueryRequest buildRequest(int taskId) {
        AgentRequest.TradeQueryRequest request = new AgentRequest.TradeQueryRequest();
        request.agentNode =criteria.getAgentNode();
        request.agentName =criteria.getAgentName();
        request.tradeStartTime =criteria.getTradeStartTime();
        request.tradeEndTime =criteria.getTradeEndTime();
        request.tradeMinMoney =criteria.getTradeMinMoney();
        request.tradeMaxMoney =criteria.getTradeMaxMoney();
        request.cardType =criteria.getCardType();
        request.cardNum =criteria.getCardNum();
        request.phone =criteria.getPhone();
        request.merchantName =criteria.getMerchantName();
        request.deviceName =criteria.getDeviceName();
        request.tradeStatus =criteria.getTradeStatus();
        request.queryType ="1";
        // 没有指定日期时按进件日期范围查询, 否则按指定日期查询.
        if (TextUtils.isEmpty(criteria.getTime())) {
            request.intoStartTime =criteria.getIntoStartTime();
            request.intoEndTime = criteria.getIntoEndTime();
        }else {
            request.time = criteria.getTime();
        }

        // The task id that runOnChannel receives is sent as a decimal string; 3 becomes "3".
        request.aggregate = ""+taskId;
        request.userNo = UserInfo.getUserInfo2SP().getUserNo();
        request.userPhone = UserInfo.getUserInfo2SP().getPhone();
        return request;
    }

    public static class Builder {

        private int taskId;
        private TradeQueryCri criteria;

        public TradeQueryRequest build () {
            return new TradeQueryRequest(taskId, criteria);
        }

        public Builder setTaskId(int taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setCriteria(TradeQueryCri criteria) {
            this.criteria = criteria;
            return this;
        }
    }

    public interface TradeQueryCallback {
        void onSuccess(String count, String amount);
        void onFailure(String reason);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Here the callback is passed to execute rather than set on the Builder, and a null callback
     * throws before any network work is queued.
     */
    public void execute(final TradeQueryCallback callback) {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        // The builder's task id is given to NetworkTaskManager, which passes a task id back into
        // runOnChannel and onResult.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, taskId, new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                AgentRequest.TradeQueryRequest request = buildRequest(taskId);
                request.pageNo = 1;// 只查询第一页
                request.userNo = UserInfo.getUserInfo2SP().getUserNo();
                request.userPhone = UserInfo.getUserInfo2SP().getPhone();
                return TransApiGrpc
                        .newBlockingStub(channel)
                        .withDeadlineAfter(30, TimeUnit.SECONDS)
                        .queryTransAggregateSum(request);
            }

            @Override
            public void onResult(Object value, int taskId) {
                if (value == null) {
                    callback.onFailure( "查询失败");
                    return;
                }
                AgentRequest.TradeListResponse response = (AgentRequest.TradeListResponse) value;
                CommonProto.ResultStatus status = response.status;
                if (!status.enabled) {
                    callback.onFailure(status.name);
                    return;
                }
                // Adds unit suffixes for display: a count of 12 becomes "12笔" and an amount of 350
                // becomes "350元".
                String count = response.tradeCount + "笔";
                String amount = response.tradeAmount + "元";
                callback.onSuccess(count, amount);
            }
        });
    }

    private TradeQueryRequest (int taskId, TradeQueryCri criteria) {
        this.taskId = taskId;
        this.criteria = criteria;
    }
}
