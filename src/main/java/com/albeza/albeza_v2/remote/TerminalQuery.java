/*
 * Loads one page of terminal application records for the signed-in agent, filtered by a TaskStatus
 * code. It passes the page number, the total and the records to a TerminalQueryCallback. Each
 * request asks for PAGE_SIZE records. setCallBack must be called before fetchPage, and the latest
 * total is kept in totalCount.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.SuperPushServiceGrpc;
import app.rpc.SuperPushMessages.TerminalApplyRecord;
import app.rpc.SuperPushMessages.TerminalRecordRequest;
import app.rpc.SuperPushMessages.TerminalRecordResponse;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TerminalQuery {

    /**
     * Sent as pageSize with every request.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Overwritten by each successful page and left unchanged when a request fails.
     */
    private int totalCount;

    public interface TerminalQueryCallback {
        void onSuccess(int currPage,int total, List<TerminalApplyRecord> records);
        void onError(String errorMsg);
    }

    private TerminalQueryCallback callBack;

    /**
     * page and status are final so the anonymous task can capture them. page is handed back to
     * onSuccess, letting a caller match each response to the page it asked for.
     */
    public void fetchPage(final int page ,@TaskStatus.TaskStatusFilter final String status){
        if(null == callBack){
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        // Only a page of exactly 0 is rejected; negative numbers are sent unchanged.
        if (page == 0) {
            throw new RuntimeException("currPage is not zero.");
        }

        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId,0 ,new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel managedChannel, int taskIndex) {

                SuperPushServiceGrpc.SuperPushBlockingStub stub = SuperPushServiceGrpc.newBlockingStub(managedChannel).withDeadlineAfter(30, TimeUnit.SECONDS);
                TerminalRecordRequest request = new TerminalRecordRequest();
                request.currPage = page;
                request.pageSize = PAGE_SIZE;
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.status = status;

                return stub.getTerminalApplyRecord(request);//同步调用
            }

            @Override
            public void onResult(Object result, int taskIndex) {

                if(result == null){
                    // A null result is reported with a fixed message and nothing is written to
                    // totalCount.
                    callBack.onError("\u673a\u5177\u67e5\u8be2\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5!");
                }else{
                    TerminalRecordResponse response = (TerminalRecordResponse) result;
                    // A false result.enabled is treated as failure, and result.name becomes the
                    // error text.
                    if (!response.result.enabled) {
                        callBack.onError(response.result.name);
                    } else {
                        totalCount = response.total;
                        TerminalApplyRecord[] items = response.records;
                        // The records arrive as a fixed-size list backed by the response array.
                        callBack.onSuccess(page,totalCount, Arrays.asList(items));
                    }
                }

            }
        });

    }

    public void setCallBack(@NonNull TerminalQueryCallback terminalQueryCallback) {
        this.callBack = terminalQueryCallback;
    }
}
