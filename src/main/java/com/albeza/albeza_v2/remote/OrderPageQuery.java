/*
 * Fetches one page of reply records for an order number from the survey order service and hands
 * the records and the total count to OrderPageCallback. OrderPageBuilder collects tag, callback,
 * order number and page, and the private constructor copies them; the page size is fixed at 10.
 * execute sends the order number as label, page as start and 10 as end, with a 60-second deadline.
 * onResult fails on a null list, a disabled header, a non-positive count or an empty item array.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.SurveyOrderInfoProto;
import app.rpc.survey.order.info.SurveyOrderInfoApiServiceGrpc;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 按订单号分页查询
 */

public final class OrderPageQuery {

    /**
     * Sent as the request's end field on every call; no setter changes it.
     */
    private final int pageSize =10;
    private Object tag;
    private OrderPageCallback callback;
    private String orderNo;
    /**
     * Sent unchanged as start; 0 when setPage was not called.
     */
    private int page;

    public static OrderPageBuilder builder(){
        return new OrderPageBuilder();
    }

    public void execute(){
        if(callback==null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask<SurveyOrderInfoProto.ItemList>() {
            @Override
            public SurveyOrderInfoProto.ItemList runOnChannel(ManagedChannel channel, int taskType) {
                SurveyOrderInfoApiServiceGrpc.BlockingStub stub = SurveyOrderInfoApiServiceGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                SurveyOrderInfoProto.Range request = new SurveyOrderInfoProto.Range();
                // orderNo is null if setOrderNo was not called on the builder.
                request.label = orderNo;
                request.start = page;
                request.end = pageSize;
                return stub.selectReplyRecord(request);
            }

            @Override
            public void onResult(SurveyOrderInfoProto.ItemList result, int taskType) {
                if (result == null) {
                    callback.onFailure(tag,"系统繁忙，请稍后重试");
                }else {
                    SurveyOrderInfoProto.Setting headerSetting = result.header;
                    // When the header is disabled, its value text is used as the error message.
                    if (!headerSetting.enabled){
                        callback.onFailure(tag,headerSetting.value);
                    }else {
                        // total is the server's count and can exceed the records in this page,
                        // e.g. a count of 23 with 10 items returned.
                        int total = result.count;
                        // A zero or negative count fails before the items are looked at.
                        if (total<=0){
                            callback.onFailure(tag,"暂无数据");
                        }else {
                            List<SurveyOrderInfoProto.ContactRecord> records = Arrays.asList(result.items);
                            // A positive count with no items still fails, with a message different
                            // from the zero-count case.
                            if (records!=null&&!records.isEmpty()) {
                                // onSuccess thus always gets at least one record and a positive
                                // total; with 23 total and 10 per page a caller would need 3
                                // pages.
                                callback.onSuccess(tag, records, total);
                            }else {
                                callback.onFailure(tag, "暂无数据，请稍后重试");
                            }

                        }

                    }

                }
            }
        });
    }

    private OrderPageQuery(OrderPageBuilder builder){
          this.tag = builder.tag;
          this.callback = builder.callback;
          this.orderNo = builder.orderNo;
          this.page = builder.page;
    }

    public interface OrderPageCallback{
        void onSuccess(Object tag, List<SurveyOrderInfoProto.ContactRecord> records,int total);
        void onFailure(Object tag,String errorMessage);
    }

    public static class OrderPageBuilder{

        private Object tag;
        private OrderPageCallback callback;
        private String orderNo;
        private int page;

        public OrderPageQuery build(){
            return new OrderPageQuery(this);
        }

        public OrderPageBuilder setOrderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }


        public OrderPageBuilder setPage(int page) {
            this.page = page;
            return this;
        }

        public OrderPageBuilder setCallback(@NonNull OrderPageCallback resultCallBack) {
            this.callback = resultCallBack;
            return this;
        }

        public OrderPageBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

    }

}
