/*
 * Fetches one record of three strings from the survey order info service and hands them to
 * ResultDataCallBack. Instances are built through builder(), and query throws without a callback.
 * query sends an empty request and waits up to 60 seconds for the reply. The response's owner
 * setting decides the result. A null result or missing owner gives the no-data message, and a
 * disabled owner passes its value to onError. An enabled owner sends three response fields to
 * onSuccess. Every callback gets the caller's tag back unchanged.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.SurveyOrderInfoProto.Badge;
import app.rpc.SurveyOrderInfoProto.EmptyMessage;
import app.rpc.SurveyOrderInfoProto.Setting;
import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;

import io.grpc.ManagedChannel;

import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import java.util.concurrent.TimeUnit;

public final class ResultDataQuery {
    private Object tag;

    private ResultDataCallBack callBack; // 需要实现此接口用于回调结果
    public static ResultDataBuilder builder(){
        return new ResultDataBuilder();
    }
    public void query() {
        if (null == callBack) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }

        NetworkTaskManager.getInstance().execute(
                AppConstants.ServerConfig.currentHost,
                AppConstants.ServerConfig.currentChannelId,0,new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int requestId) {
                        SurveyOrderInfoApiServiceGrpc.BlockingStub api = SurveyOrderInfoApiServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                        // The call takes no parameters, so an empty message is sent.
                        EmptyMessage bannerInfo1 = new EmptyMessage();
                        return api.selectAdrees(bannerInfo1);
                    }
                    @Override
                    public void onResult(Object result, int requestId) {
                        if (result == null) {
                            callBack.onError(tag,"暂无数据，请稍后重试");
                            return;
                        }

                        Badge bannerInfo = (Badge) result;
                        Setting detail = bannerInfo.owner;
                        // A missing owner is reported with the same no-data message as a null
                        // result, not with an owner-supplied text.
                        if (null == detail) {
                            callBack.onError(tag,"暂无数据，请稍后重试");
                            return;
                        }
                        if (detail.enabled){
                            // icon becomes imageUrl, label becomes contentNo and color becomes
                            // contentName, in the callback's parameter order.
                            String imageUrl = bannerInfo.icon;
                            String contentNo = bannerInfo.label;
                            String contentName = bannerInfo.color;
                            callBack.onSuccess(tag,imageUrl, contentNo, contentName);

                        }else {
                            callBack.onError(tag,detail.value);
                        }
                    }
                });
    }
    /**
     * Private, so instances come only from ResultDataBuilder.build, which supplies the tag and
     * callback.
     */
    private ResultDataQuery(ResultDataBuilder builder) {
        tag = builder.tag;
        callBack = builder.callBack;
    }

    public interface ResultDataCallBack{

        void onSuccess(Object requestTag,String imageUrl, String contentNo, String contentName);

        void onError(Object requestTag,String msg);
    }

    public static class ResultDataBuilder {
        private Object tag;
        private ResultDataCallBack callBack;
        public ResultDataQuery build(){
            return new ResultDataQuery(this);
        }

        public ResultDataBuilder setCallBack(@NonNull ResultDataCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public ResultDataBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }
}
