/*
 * Loads one page of records for the agent in saved user info and hands them to a Callback.
 * setResultCallBack must be called before loadPage. loadPage rejects a missing callback and page
 * 0, then submits a task to NetworkTaskManager. The task makes a blocking getInvPriMerInfoRecord
 * call with a 30 second deadline, and onResult reports either an error or the page number, total
 * and items. This loader has no loading callbacks, and it does not treat a zero total as an error.
 */
package com.albeza.albeza_v2.remote;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.SuperPushMessages.InvPriMerInfo;
import app.rpc.SuperPushMessages.InvPriMerInfoRequest;
import app.rpc.SuperPushMessages.InvPriMerInfoResponse;
import app.rpc.SuperPushServiceGrpc;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PageLoader {

    /**
     * Sent as pageSize on every request; a total of 25 would span 3 pages of 10.
     */
    public static final int PAGE_SIZE = 10;

    private int total;

    private Callback callback;


    public void loadPage(final int page) {

        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }

        // Only 0 is rejected; negative page numbers are sent as is.
        if (page == 0) {
            throw new RuntimeException("currPage is not zero.");
        }

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,0,
                new NetworkTaskManager.ChannelTask() {

                    @Override
                    public Object runOnChannel(ManagedChannel channel,int taskId) {
                        SuperPushServiceGrpc.SuperPushBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        InvPriMerInfoRequest request = new InvPriMerInfoRequest();
                        request.page = page;
                        request.pageSize = PAGE_SIZE;
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.getInvPriMerInfoRecord(request);
                    }

                    @Override
                    public void onResult(Object result,int taskId) {
                        if (result == null) {
                            callback.onError("\u67e5\u8be2\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
                            return;
                        }
                        InvPriMerInfoResponse pageResponse = (InvPriMerInfoResponse) result;
                        if (!pageResponse.status.enabled) {
                            callback.onError(pageResponse.status.name);
                            return;
                        }

                        // There is no zero-total check here, so onSuccess can be called with a
                        // total of 0.
                        total = pageResponse.total;

                        InvPriMerInfo[] items = pageResponse.items;
                        // The list is a fixed-size view over the response array.
                        callback.onSuccess(page, total, Arrays.asList(items));

                    }

                });

    }

    public void setResultCallBack(Callback resultCallBack){
        callback = resultCallBack;
    }

    public interface Callback{

        void onSuccess(int page,int total,List<InvPriMerInfo> list);

        void onError(String msg);

    }

}
