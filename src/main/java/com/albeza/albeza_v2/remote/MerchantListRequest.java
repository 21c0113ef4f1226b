/*
 * Fetches one page of merchant entries for the logged-in agent, filtered by audit status, merchant
 * name and a creation time range. The Builder collects filters, page, tag and a ListCallback, and
 * the private constructor copies them. execute sends a GetAcqMerInfoList request through
 * NetworkTaskManager with a 5-second deadline. onResult reports a null value, a disabled status, a
 * non-positive total and an empty merchant array as onFailure, checked in that order, and only
 * otherwise calls onSuccess.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Title: MerchantListRequest
 * @Package com.albeza.albeza_v2.remote
 */
public final class MerchantListRequest {

    private Object tag;

    /**
     * Filters default to empty strings, and the Builder has the same defaults, so filters that are
     * never set reach the server as empty strings.
     */
    private String auditStatus = "";
    private String merchantName = "";
    private String createStartTime = "";
    private String createEndTime = "";
    /**
     * Stays 0 when setPage is not called, since int fields start at 0.
     */
    private int page;
    /**
     * Fixed page size; the Builder offers no way to change it.
     */
    private final int pageSize = 10;

    public static class Builder {
        private Object tag;
        private int page;
        private String auditStatus = "";
        private String merchantName = "";
        private String createStartTime = "";
        private String createEndTime = "";
        private ListCallback callback;

        public MerchantListRequest build () {
            return new MerchantListRequest(this);
        }

        public Builder setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
            return this;
        }
        public Builder setCreateEndTime(String createEndtime) {
            createEndTime = createEndtime;
            return this;
        }
        public Builder setCreateStartTime(String createStarttime) {
            createStartTime = createStarttime;
            return this;
        }
        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }
        public Builder setPage(int page) {
            this.page = page;
            return this;
        }

        public Builder setCallback(@androidx.annotation.NonNull ListCallback resultCallBack) {
            callback = resultCallBack;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    public interface ListCallback {
        void onSuccess(Object tag, List<MerchantProto.MerchantEntryInfo> infos, int total);
        void onFailure(Object tag, String msg);
    }

    public static Builder builder() {
        return new Builder();
    }

    private ListCallback callback;

    /**
     * 发起请求...
     */
    public void execute() {
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        // Task id 0 and the current host and channel id from AppConstants are read when execute is
        // called.
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, 0,
                new NetworkTaskManager.ChannelTask() {

            @Override
            public Object runOnChannel(ManagedChannel channel, int taskId) {
                // The 5-second deadline is far shorter than the 60 seconds used by the agent
                // status and reply submit requests.
                MerAddServiceGrpc.MerAddServiceBlockingStub addServiceStub = MerAddServiceGrpc
                        .newBlockingStub(channel)
                        .withDeadlineAfter(5, TimeUnit.SECONDS);
                MerchantProto.GetAcqMerInfoListRequest listRequest = new MerchantProto.GetAcqMerInfoListRequest();
                listRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                listRequest.auditStatus = auditStatus;
                listRequest.merchantName = merchantName;
                listRequest.createStartTime = createStartTime;
                listRequest.createEndTime = createEndTime;
                listRequest.page = page;
                listRequest.pageSize = pageSize;
                return addServiceStub.getAcqMerInfoList(listRequest);
            }

            @Override
            public void onResult(Object value, int taskId) {
                // A null result is reported as a failure.
                if (value == null) {
                    callback.onFailure(tag, "请求失败，请稍后重试");
                    return;
                }
                MerchantProto.GetAcqMerInfoListResponse response = (MerchantProto.GetAcqMerInfoListResponse) value;
                CommonProto.ResultStatus status = response.status;
                // A disabled status ends the call, with the server's status name as the failure
                // message.
                if (!status.enabled) {
                    callback.onFailure(tag, status.name);
                    return;
                }
                int total = response.total;
                // A zero or negative total counts as no data before the merchant array is looked
                // at; total 0 gives onFailure with the no-data message.
                if (total <= 0) {
                    callback.onFailure(tag, "暂无数据");
                    return;
                }
                // Arrays.asList wraps the response array without copying, so the list passed to
                // onSuccess has a fixed size and is backed by that array.
                List<MerchantProto.MerchantEntryInfo> merchantInfos = Arrays.asList(response.merchants);
                if (!merchantInfos.isEmpty()) {
                    callback.onSuccess(tag, merchantInfos, total);
                } else {
                    callback.onFailure(tag, "暂无数据，请稍后重试");
                }
            }
        });
    }

    private MerchantListRequest(Builder builder) {
        tag = builder.tag;
        page = builder.page;
        auditStatus = builder.auditStatus;
        merchantName = builder.merchantName;
        createStartTime = builder.createStartTime;
        createEndTime = builder.createEndTime;
        callback = builder.callback;
    }
}
