/*
 * Fetches the list of merchant MCC items with one gRPC call and hands it to a callback. The
 * Builder takes only a tag and a callback. execute queues a task that sends an empty
 * GetAcqMerMccRequest with a 5-second deadline. onResult checks the reply's embedded status before
 * its items, so a missing reply, a disabled status or an empty item list each end in onError.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;
import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RecordListTask {

    private ResultCallBack callBack;

    private Object tag;

    public static RecordListTask.Builder builder() {
        return new RecordListTask.Builder();
    }

    /**
     * Throws IllegalStateException before any network work when no callback was set.
     */
    public void execute() {

        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,
                ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {

                        // The 5-second deadline is the shortest of these tasks, so a slow server
                        // ends this call sooner than the others.
                        MerAddServiceGrpc.MerAddServiceBlockingStub stub =
                                MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);

                        MerchantProto.GetAcqMerMccRequest request = new MerchantProto.GetAcqMerMccRequest();

                        return stub.getAcqMerMcc(request);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        // A null result is reported through onError so callers always get a
                        // signal in that case.
                        if (result == null) {
                            callBack.onError(tag, "网络请求失败，请稍后重试");
                            return;
                        }
                        MerchantProto.GetAcqMerMccResponse response = (MerchantProto.GetAcqMerMccResponse) result;

                        // The status is read before the items and must be present, since its
                        // enabled flag is read directly.
                        CommonProto.ResultStatus status = response.status;
                        if (!status.enabled) {
                            callBack.onError(tag, status.name);
                            return;
                        }
                        // Arrays.asList gives a fixed-size view over the reply's items array; a
                        // zero-length array leads to the no-data error below.
                        List<MerchantProto.MccItem> recordList = Arrays.asList(response.items);
                        if (!recordList.isEmpty()) {
                            callBack.onSuccess(tag, recordList);
                        } else {
                            callBack.onError(tag, "暂无数据，请稍后重试");
                        }
                    }
                });

    }

    private RecordListTask(RecordListTask.Builder builder) {
        this.callBack = builder.callBack;
        this.tag = builder.tag;
    }

    public static class Builder {

        private RecordListTask.ResultCallBack callBack;

        private Object tag;

        public Builder() {
        }

        public RecordListTask build() {
            return new RecordListTask(this);
        }


        public RecordListTask.Builder setCallBack(@NonNull RecordListTask.ResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public RecordListTask.Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }
    }

    /**
     * Both methods get back the tag set on the Builder.
     */
    public interface ResultCallBack {
        void onSuccess(Object tag, List<MerchantProto.MccItem> types);

        void onError(Object tag, String error);
    }
}
