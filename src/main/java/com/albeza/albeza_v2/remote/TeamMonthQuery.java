/*
 * Requests detail data for one team and month from the three-data API. It passes a header item and
 * that header's child items, with the caller's tag, to a TeamMonthQueryCallback. The builder
 * collects the queried agent, team id, year-month and callback. execute sends these along with the
 * signed-in agent's number under a 60-second deadline. A null result, a false success flag or a
 * missing data header each end in onError; only a complete response reaches onSuccess.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.TdResponse;
import app.rpc.ThreeDataApiGrpc;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TeamMonthQuery {
    public interface TeamMonthQueryCallback {
        void onSuccess(Object tag,TdResponse.ThreeDataItem header, List<TdResponse.ThreeDataItem> list);
        void onError(Object tag, String errorMsg);
    }

    private Object tag;
    /**
     * The agent being queried, sent as queryAgentNo. This is separate from the signed-in agent
     * number, which is added when the request is sent.
     */
    private String agentNo;
    private String teamId;
    /**
     * Sent exactly as given, with no format check.
     */
    private String yearMonth;
    private TeamMonthQueryCallback callBack;

    public static TeamMonthQueryBuilder newBuilder(){
        return new TeamMonthQueryBuilder();
    }

    public void execute(){
        if(null == callBack){
            // The builder's @NonNull is only a hint, so this runtime check is what enforces that a
            // callback is set.
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId,0 ,new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel managedChannel, int taskIndex) {
                ThreeDataApiGrpc.BlockingStub stub = ThreeDataApiGrpc.newBlockingStub(managedChannel).withDeadlineAfter(60, TimeUnit.SECONDS);
                TdResponse.DetailRequest request = new TdResponse.DetailRequest();
                // Any builder field that was never set stays null and is sent as null.
                request.queryAgentNo = agentNo;
                // Read from the stored UserInfo when the task runs, not when the query was built.
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.teamId = teamId;
                request.yearMonth = yearMonth;
                return stub.detail(request);
            }

            @Override
            public void onResult(Object result, int taskIndex) {
                if(result == null){
                    // The same fixed message is used for a missing data header further down.
                    callBack.onError(tag,"\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                }else{
                    TdResponse.DetailResponse response = (TdResponse.DetailResponse) result;
                    if (!response.success) {
                        callBack.onError(tag,response.message);
                    } else {
                        TdResponse.ThreeDataItem header = response.data;
                        // A successful response without data still counts as an error, so
                        // onSuccess never receives a null header.
                        if (header == null) {
                            callBack.onError(tag,"\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        }
                        // The header's own items become the list, and the header is also passed
                        // separately. The list is a fixed-size view backed by the response array.
                        List<TdResponse.ThreeDataItem> items = Arrays.asList(header.items);
                        callBack.onSuccess(tag,header,items);
                    }
                }
            }
        });
    }

    /**
     * Takes a snapshot of the builder. Setters called after build have no effect on this query.
     */
    private TeamMonthQuery(TeamMonthQueryBuilder builder){
        this.tag = builder.tag;
        this.agentNo = builder.agentNo;
        this.teamId = builder.teamId;
        this.yearMonth = builder.yearMonth;
        this.callBack = builder.callBack;
    }

    public static class TeamMonthQueryBuilder {
        private Object tag;
        private String agentNo;
        private String teamId;
        private String yearMonth;
        private TeamMonthQueryCallback callBack;

        /**
         * Does no validation. A missing callback only shows up when execute runs.
         */
        public TeamMonthQuery build(){
            return new TeamMonthQuery(this);
        }

        /**
         * The setters return the builder for chaining. The string fields are passed through
         * unchecked.
         */
        public TeamMonthQueryBuilder setAgentNo(String agentNo) {
            this.agentNo = agentNo;
            return this;
        }

        public TeamMonthQueryBuilder setCallBack(@NonNull TeamMonthQueryCallback callBack) {
            this.callBack = callBack;
            return this;
        }

        public TeamMonthQueryBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public TeamMonthQueryBuilder setTeamId(String teamId) {
            this.teamId = teamId;
            return this;
        }

        public TeamMonthQueryBuilder setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
            return this;
        }
    }
}
