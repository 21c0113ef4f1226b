/*
 * Loads a list of card entries from the banner service for the current team and app and delivers
 * them through CardListCallBack. Instances are built through builder(), and query throws if no
 * callback was set. Otherwise query submits a task that sends the team id and app number from
 * AppConfig. The caller's tag is echoed unchanged in every callback. A null result gives the
 * no-data message, and a response's items become the list passed to onSuccess.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.BannerApiGrpc;
import app.rpc.IdCardMessages.BatchInfo;
import app.rpc.IdCardMessages.ContactInfo;
import app.rpc.IdCardMessages.PersonInfo2;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

public final class CardListQuery {
    private Object tag;
    /**
     * Copied from the builder; query checks it before submitting anything.
     */
    private CardListCallBack callBack; // 需要实现此接口用于回调结果

    public static CardListBuilder builder() {
        return new CardListBuilder();
    }

    public void query() {
        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(
                AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int requestId) {
                        // Allows up to 30 seconds for the banner call.
                        BannerApiGrpc.BannerApiBlockingStub api = BannerApiGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                        ContactInfo request = new ContactInfo();
                        // The team id and app number are read when the task runs, not when the
                        // query is built, so any config change in between is picked up.
                        request.stringField1 = AppConfig.getInstance().getTeamId();
                        request.stringField2 = AppConfig.getInstance().getAppNo();
                        request.stringField3 = "4";
                        return api.getBannerInfo(request);
                    }

                    @Override
                    public void onResult(Object result, int requestId) {
                        // A null result is reported with the no-data message rather than the busy
                        // message used by other requests.
                        if (result == null) {
                            callBack.onError(tag, "暂无数据，请稍后重试");
                            return;
                        }

                        BatchInfo bannerInfo = (BatchInfo) result;
                        // The detail's enabled flag decides the outcome; when it is false,
                        // detail.value becomes the error text handed to the caller.
                        if (!bannerInfo.detail.enabled) {
                            callBack.onError(tag, bannerInfo.detail.value);
                            return;
                        }

                        // Fixed-size list backed by the items array, so entries cannot be added or
                        // removed.
                        List<PersonInfo2> cardList = Arrays.asList(bannerInfo.items);
                        callBack.onSuccess(tag, cardList);
                    }
                });
    }

    public interface CardListCallBack {
        void onSuccess(Object requestTag, List<PersonInfo2> cardList);

        void onError(Object requestTag, String msg);
    }

    public static class CardListBuilder {
        private Object tag;
        private CardListCallBack callBack;

        public CardListQuery build() {
            return new CardListQuery(this);
        }

        public CardListBuilder setCallBack(@NonNull CardListCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public CardListBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Private, so only CardListBuilder.build creates instances; it copies the builder's tag and
     * callback.
     */
    private CardListQuery(CardListBuilder builder) {
        tag = builder.tag;
        callBack = builder.callBack;
    }
}
