/*
 * Fetches one page of subsidy detail records for the agent whose number is held in saved user
 * info, and reports the page through a Callback. The caller must set a Callback with
 * setResultCallBack before calling loadPage, or loadPage throws. loadPage calls showLoading and
 * then hands NetworkTaskManager a task. The task's runOnChannel builds the request and makes a
 * blocking call with a 20 second deadline. Its onResult calls hideLoading first, then exactly one
 * of onError or onSuccess.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.ActivityCenterGrpc;
import app.rpc.ActivityCenterMessages.SubsidiesDetail;
import app.rpc.ActivityCenterMessages.ActivitySubsidiesDetailRequest;
import app.rpc.ActivityCenterMessages.ActivitySubsidiesDetailResponse;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountRecordLoader {

    /**
     * Sent as pageSize on every request. With 10 rows per page, a total of 25 spans pages 1 to 3.
     */
    public static final int PAGE_SIZE = 10;

    private static final int START_PAGE = 1;


    /**
     * Holds the total from the last enabled response, and is overwritten before the zero check.
     */
    private int total;

    private Callback callback;

    public void loadPage(final int page) {

        // Checked before anything is submitted, so no request is sent without somewhere to report
        // the result.
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }

        // Only 0 is rejected; negative page numbers reach the request unchanged.
        if (page == 0) {
            throw new RuntimeException("currPage is not zero.");
        }

        // Paired with the hideLoading call that opens onResult before any branch, so a null,
        // failed or successful result all clear what is shown here.
        callback.showLoading();

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,1,
                new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        ActivityCenterGrpc.BlockingStub activityCenterBlockingStub = ActivityCenterGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(20, TimeUnit.SECONDS);
                        ActivitySubsidiesDetailRequest activityRecordRequest = new ActivitySubsidiesDetailRequest();
                        // The agent number is read from saved user info when the task runs, not
                        // when loadPage is called.
                        activityRecordRequest.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        activityRecordRequest.page = page;
                        activityRecordRequest.pageSize = PAGE_SIZE;
                        return activityCenterBlockingStub.getActivitySubsidiesDetail(activityRecordRequest);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        callback.hideLoading();

                        // A null result is reported with a fixed message, and no response field is
                        // read.
                        if(result == null){
                            callback.onError("\u67e5\u8be2\u8d26\u6237\u8bb0\u5f55\u5931\u8d25");
                            return;
                        }

                        ActivitySubsidiesDetailResponse resultEnvelope = (ActivitySubsidiesDetailResponse) result;

                        // When the status is disabled, its name becomes the error message.
                        if (!resultEnvelope.status.enabled) {
                            callback.onError(resultEnvelope.status.name);
                            return;
                        }

                        total = resultEnvelope.total;
                        // A zero total ends with onError and a fixed message, so onSuccess is
                        // never called with a total of 0.
                        if(total == 0){
                            callback.onError("\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u63d0\u73b0\u8bb0\u5f55,\u8bf7\u7a0d\u540e\u91cd\u8bd5.");
                            return;
                        }

                        SubsidiesDetail[] agents = resultEnvelope.items;

                        // Arrays.asList wraps the response array as a fixed-size list, so elements
                        // can be replaced but not added or removed.
                        callback.onSuccess(page,total,Arrays.asList(agents));

                    }

                });

    }

    public void setResultCallBack(@NonNull Callback resultCallBack){
        callback = resultCallBack;
    }

    /**
     * Gets loading start and end plus one outcome per completed request; the page in onSuccess
     * echoes the loadPage argument.
     */
    public interface Callback{

        void onSuccess(int page,int total, List<SubsidiesDetail> list);

        void onError(String msg);

        void showLoading();

        void hideLoading();
    }

}
