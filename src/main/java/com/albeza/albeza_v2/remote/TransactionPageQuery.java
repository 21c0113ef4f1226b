/*
 * Runs a filtered, paged search on the survey order service and hands one page of address items
 * plus a total count to TransactionPageCallback. The filters come from a SelectBySyskeyInfo set on
 * TransactionPageBuilder. runOnChannel copies each filter getter into its own field of a Profile
 * request. Paging uses the builder's page and a fixed size of 10, and the logged-in agent number
 * is added from UserInfo at request time. onResult fails on a null result, a disabled meta, a
 * non-positive count or an empty item array.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.SurveyOrderInfoProto;
import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;
import com.albeza.albeza_v2.model.SelectBySyskeyInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 按筛选条件分页查询
 */

public final class TransactionPageQuery {

    /**
     * Sent as followers on every call; no setter changes it.
     */
    private final int pageSize = 10;
    private Object tag;
    private TransactionPageCallback callback;
    /**
     * Required: runOnChannel calls its getters directly, while execute checks only the callback.
     */
    private SelectBySyskeyInfo selectInfo;
    /**
     * Sent as the age field; 0 when setPage was not called.
     */
    private int page;

    public static TransactionPageBuilder builder() {
        return new TransactionPageBuilder();
    }

    public void execute() {
        if (callback == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask<SurveyOrderInfoProto.Wrapper>() {
            @Override
            public SurveyOrderInfoProto.Wrapper runOnChannel(ManagedChannel channel, int taskType) {
                SurveyOrderInfoApiServiceGrpc.BlockingStub stub = SurveyOrderInfoApiServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                SurveyOrderInfoProto.Profile request = new SurveyOrderInfoProto.Profile();
                // Each Profile field carries one filter, and the field names differ from the
                // filter names, so this pairing must match what the server reads.
                request.id = selectInfo.getAgent_name();
                request.name = selectInfo.getAcq_merchant_no();
                request.bio = selectInfo.getOrder_no();
                request.location = selectInfo.getAcq_reference_no();
                request.website = selectInfo.getTrans_account_no();
                request.avatar = selectInfo.getOrder_type_code();
                request.banner = selectInfo.getOrder_service_code();
                request.occupation = selectInfo.getReply_status();
                request.company = selectInfo.getAgent_issue_deal_status();
                request.school = selectInfo.getFlag();
                request.hobbies = selectInfo.getPay_method();
                request.language = selectInfo.getTrans_status();
                // The two create-time bounds and the two reply-end-time bounds go into timezone,
                // theme, status and mood, in that order.
                request.timezone = selectInfo.getCreate_time_start();
                request.theme = selectInfo.getCreate_time_end();
                request.status = selectInfo.getReply_end_time_start();
                request.mood = selectInfo.getReply_end_time_end();
                // page and the fixed pageSize of 10 travel in age and followers.
                request.age = page;
                request.followers = pageSize;
                request.signature = selectInfo.getAgent_node();
                // The agent number comes from the stored user at request time, not from
                // selectInfo.
                request.link = UserInfo.getUserInfo2SP().getAgentNo();
                return stub.selectConditions(request);
            }

            @Override
            public void onResult(SurveyOrderInfoProto.Wrapper result, int taskType) {
                if (result == null) {
                    // A null result uses the longer retry message; the empty-count and empty-items
                    // cases below use the shorter one.
                    callback.onFailure(tag, "暂无数据，请稍后重试");
                } else {
                    SurveyOrderInfoProto.Setting headerSetting = result.meta;
                    // meta plays the part that header plays in OrderPageQuery: when disabled, its
                    // value text becomes the error message.
                    if (!headerSetting.enabled) {
                        callback.onFailure(tag, headerSetting.value);
                    } else {
                        int total = result.count;
                        // A count of 0 or less fails without looking at items.
                        if (total <= 0) {
                            callback.onFailure(tag, "暂无数据");
                        } else {
                            List<SurveyOrderInfoProto.Address> addresses = Arrays.asList(result.items);
                            // onSuccess therefore always gets at least one address and a positive
                            // total.
                            if (addresses != null && !addresses.isEmpty()) {
                                callback.onSuccess(tag, addresses, total);
                            } else {
                                callback.onFailure(tag, "暂无数据");
                            }

                        }

                    }
                }
            }
        });
    }

    private TransactionPageQuery(TransactionPageBuilder builder) {
        this.tag = builder.tag;
        this.callback = builder.callback;
        this.selectInfo = builder.selectInfo;
        this.page = builder.page;
    }

    public interface TransactionPageCallback {
        void onSuccess(Object tag, List<SurveyOrderInfoProto.Address> addresses, int total);

        void onFailure(Object tag, String errorMessage);
    }

    public static class TransactionPageBuilder {

        private Object tag;
        private TransactionPageCallback callback;
        private SelectBySyskeyInfo selectInfo;
        private int page;

        public TransactionPageQuery build() {
            return new TransactionPageQuery(this);
        }

        public TransactionPageBuilder setPage(int page) {
            this.page = page;
            return this;
        }

        public TransactionPageBuilder setCallback(@NonNull TransactionPageCallback resultCallBack) {
            this.callback = resultCallBack;
            return this;
        }

        public TransactionPageBuilder setSelectInfo(@NonNull SelectBySyskeyInfo selectInfo) {
            this.selectInfo = selectInfo;
            return this;
        }

        public TransactionPageBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

    }

}
