/*
 * Fetches the balance of one outside account for the logged-in agent over gRPC and reports the
 * outcome through AccountInfoCallBack. A caller must call setCallBack before query, or query
 * throws. query fires onStart, then hands a task to NetworkTaskManager. When that task's onResult
 * runs, it fires onFinish and then either onError or onSuccess. The request covers a single day,
 * since the start and end dates both come from DateUtil.getCurrentDate.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import app.rpc.OutAccountApiGrpc;
import app.rpc.OutAccountApiProto;
import com.albeza.albeza_v2.util.LogUtils;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants;
import com.albeza.albeza_v2.util.DateUtil;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class AccountInfoQuery {
    /**
     * Set only through setCallBack; query refuses to run while it is null.
     */
    private AccountInfoCallBack callBack; // 需要实现此接口用于回调结果
    /**
     * Passed as the request type to NetworkTaskManager.execute for this lookup.
     */
    private static final int TYPE_QUERY = 1;

    public void query(@SmsTemplates.TemplateCode final String accountNo) {
        if (callBack == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        callBack.onStart();
        NetworkTaskManager.getInstance().execute(AppConstants.ServerConfig.currentHost, AppConstants.ServerConfig.currentChannelId, TYPE_QUERY, new NetworkTaskManager.ChannelTask() {
            @Override
            public Object runOnChannel(ManagedChannel channel, int requestId) {
                // The blocking stub waits at most 20 seconds for the balance reply before the gRPC
                // call fails with a deadline error.
                OutAccountApiGrpc.OutAccountApiBlockingStub outAccountApi = OutAccountApiGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                OutAccountApiProto.OutAccountRequest request = new OutAccountApiProto.OutAccountRequest();
                request.queryType = "A";
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                request.accountNo = accountNo;
                request.accountType = "1";
                request.startDate = DateUtil.getCurrentDate();
                request.endDate = DateUtil.getCurrentDate();
                request.channelCode = "000001";
                request.sortType = "2";
                return outAccountApi.getOutAccountBalance(request);
            }

            @Override
            public void onResult(Object result, int requestId) {
                // onFinish runs before the null check, so the onStart/onFinish pair closes even
                // when the error path is taken.
                callBack.onFinish();
                if (result == null) {
                    callBack.onError("查询账户信息失败");
                    return;
                }
                OutAccountApiProto.OutAccountResponse response = (OutAccountApiProto.OutAccountResponse) result;
                LogUtils.log("result = " + response);
                // Only the exact string "false" counts as a server-side failure; any other
                // resultCode, including null, goes to onSuccess together with the account number
                // that was queried.
                if ("false".equals(response.resultCode)) {
                    callBack.onError(response.resultMessage);
                } else {
                    if(callBack != null) {
                        callBack.onSuccess(response, accountNo);
                    }
                }
            }
        });
    }

    public void setCallBack(@NonNull AccountInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public interface AccountInfoCallBack {
        void onStart();
        void onFinish();
        void onSuccess(OutAccountApiProto.OutAccountResponse result, @SmsTemplates.TemplateCode final String accountNo);
        void onError(String msg);
    }
}
