/*
 * Loads the list of merchant search types with one gRPC call that takes no parameters and passes
 * them to a callback. load queues a task that sends an empty CheckAppInfoRequest with a 30-second
 * deadline. onResult wraps the reply's types array in a list and treats both a missing reply and
 * an empty list as errors, each with its own fixed message.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.MerchantSearchProto;
import app.rpc.MerchantSuperSearchGrpc;
import app.rpc.LegacyMessages.CheckAppInfoRequest;
import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ListFetcher {
    private ListCallBack callBack;

    public interface ListCallBack {
        void onSuccess(List<MerchantSearchProto.SearchType> typeList);
        void onError(String error);
    }

    /**
     * Throws RuntimeException if setCallBack was not called, before queuing any work.
     */
    public void load() {
        if (callBack == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,
                0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        MerchantSuperSearchGrpc.MerchantSuperSearchBlockingStub executeBlockingStub =
                                MerchantSuperSearchGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS);
                        return executeBlockingStub.getMerchantSearchType(new CheckAppInfoRequest());
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        if (result == null) {
                            callBack.onError("获取失败，请稍后重试！");
                        } else {
                            MerchantSearchProto.SearchTypeResponse brushRecordCenterV2 = (MerchantSearchProto.SearchTypeResponse) result;
                            // Arrays.asList wraps the reply array without copying, so the list is
                            // fixed-size and backed by that array.
                            List<MerchantSearchProto.SearchType> recordList = Arrays.asList(brushRecordCenterV2.types);
                            if (!recordList.isEmpty()) {
                                callBack.onSuccess(recordList);

                            } else {
                                callBack.onError("暂无数据，请稍后重试！");
                            }
                        }
                    }
                });
    }

    public void setCallBack(ListCallBack callBack) {
        this.callBack = callBack;
    }
}
