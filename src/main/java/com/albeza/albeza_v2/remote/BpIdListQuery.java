/*
 * Requests the profit-share items for a set of bp ids under one agent and passes them to a
 * BpIdListCallBack as a list. Unlike the builder-based queries, the callback here is optional.
 * Each callback call is guarded, so a query with no callback still runs and its result is dropped.
 * A null result or a response whose success is false goes to onError; otherwise the response items
 * become the list passed to onSuccess.
 */
package com.albeza.albeza_v2.remote;

import app.rpc.MerchantSearchMessages.AgentServicesRequest;
import app.rpc.MerchantSearchMessages.AgentServicesResponse;
import app.rpc.MerchantSearchMessages.ProfitShareItem;
import app.rpc.MerchantSearchServiceGrpc;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

public class BpIdListQuery {
    private BpIdListCallBack callBack; // 需要实现此接口用于回调结果
    /**
     * Request type passed to NetworkTaskManager.execute for this lookup.
     */
    private final int TYPE_CODE = 1001;

    private String[] bpIds;
    private String agentNo;

    /**
     * The array is held by reference and read only when the request is built, so caller changes
     * made before then are what gets sent.
     */
    public BpIdListQuery(String[] bpIds, String agentNo){
        this.bpIds = bpIds;
        this.agentNo = agentNo;
    }

    public void query() {
        NetworkTaskManager.getInstance().execute(
                AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId,TYPE_CODE,new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int requestId) {
                        // The call is given a 30-second deadline.
                        MerchantSearchServiceGrpc.MerchantSearchBlockingStub api = MerchantSearchServiceGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                        AgentServicesRequest request = new AgentServicesRequest();
                        request.bpIds = bpIds;
                        request.agentNo = agentNo;

                        return api.getAgentServices(request);
                    }
                    @Override
                    public void onResult(Object result, int requestId) {
                        // A null result is reported through onError.
                        if (result == null) {
                            if(callBack != null){
                                callBack.onError("系统繁忙，请稍后重试");
                            }
                            return;
                        }
                        AgentServicesResponse response = (AgentServicesResponse) result;
                        if (!response.success){
                            if(callBack != null){
                                callBack.onError(response.message);
                            }
                            return;
                        }
                        // Arrays.asList gives a fixed-size list backed by response.items, so the
                        // callback cannot add or remove entries.
                        List<ProfitShareItem> list = Arrays.asList(response.items);

                        if(callBack != null){
                            callBack.onSuccess(list);
                        }
                    }
                });
    }

    public interface BpIdListCallBack{

        void onSuccess(List<ProfitShareItem> list);

        void onError(String msg);
    }

    /**
     * Can be set after query is called, because the callback is read only when onResult runs.
     */
    public void setCallBack(BpIdListCallBack callBack){
        this.callBack = callBack;
    }
}
