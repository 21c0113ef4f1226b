/*
 * Loads one page of share records for the agent in saved user info and reports it, along with
 * loading start and end, through a Callback. A callback must be set with setResultCallBack before
 * loadPage. loadPage rejects page 0, calls showLoading and submits a task to NetworkTaskManager
 * with SERVICE_TYPE as the third argument. The task makes a blocking getSuperPushShareRecord call
 * with a 30 second deadline. onResult hides loading first, then reports either an error or the
 * page, total and items.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.SuperPushMessages.ShareRecord;
import app.rpc.SuperPushMessages.ShareRecordRequest;
import app.rpc.SuperPushMessages.ShareRecordResponse;
import app.rpc.SuperPushServiceGrpc;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SettlementRecordLoader {

    public static final int PAGE_SIZE = 10;

    /**
     * Passed as the third argument to NetworkTaskManager.execute, where the other senders in this
     * package pass 0 or 1.
     */
    private static final int SERVICE_TYPE = 969;

    private int total;

    private Callback callback;


    public void loadPage(final int page) {

        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }

        // Only 0 is rejected; negative page numbers reach the request unchanged.
        if (page == 0) {
            throw new RuntimeException("currPage is not zero.");
        }

        // Shown before the task is submitted. onResult always begins with hideLoading, so success
        // and every error both clear it.
        callback.showLoading();

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId, SERVICE_TYPE,
                new NetworkTaskManager.ChannelTask() {

                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        SuperPushServiceGrpc.SuperPushBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        ShareRecordRequest request = new ShareRecordRequest();
                        request.page = page;
                        request.pageSize = PAGE_SIZE;
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.getSuperPushShareRecord(request);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        callback.hideLoading();

                        if (result == null) {
                            callback.onError("\u67e5\u8be2\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
                            return;
                        }

                        ShareRecordResponse settlementResponse = (ShareRecordResponse) result;

                        if (!settlementResponse.status.enabled) {
                            callback.onError(settlementResponse.status.name);
                            return;
                        }

                        // The total is stored before the zero check, so a total of 0 is kept in
                        // the field even though it is reported as an error.
                        total = settlementResponse.total;

                        // A zero total ends with onError and a fixed message, so onSuccess only
                        // ever sees a total other than 0.
                        if(total == 0){
                            callback.onError("\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u8bb0\u5f55,\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
                            return;
                        }

                        ShareRecord[] items = settlementResponse.items;
                        // Arrays.asList gives a fixed-size list backed by the response array.
                        callback.onSuccess(page, total, Arrays.asList(items));

                    }

                });

    }

    public void setResultCallBack(@NonNull Callback resultCallBack){
        callback = resultCallBack;
    }

    public interface Callback{

        void onSuccess(int page,int total,List<ShareRecord> list);

        void onError(String msg);

        void showLoading();

        void hideLoading();

    }
}
