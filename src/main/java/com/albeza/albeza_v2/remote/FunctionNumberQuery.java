/*
 * Checks a server-side switch for the agent and a function number read from string resources, and
 * reports whether it is on. execute does not require a callback, because each branch of onResult
 * checks for null before calling it. A null result is let through as onSuccess(false). A disabled
 * status becomes onFailure with its name, and an enabled status becomes onSuccess(true). The stub
 * deadline is 5 seconds.
 */
package com.albeza.albeza_v2.remote;

import app.rpc.CommonProto;
import app.rpc.MerAddServiceGrpc;
import app.rpc.MerchantProto;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class FunctionNumberQuery {

    private FunctionNumberCallback callback;

    /**
     * Can run without setCallback; the outcome is then dropped.
     */
    public void execute(){
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask<CommonProto.ResultStatus>() {
            @Override
            public CommonProto.ResultStatus runOnChannel(ManagedChannel channel, int taskType) {
                MerAddServiceGrpc.MerAddServiceBlockingStub stub = MerAddServiceGrpc.newBlockingStub(channel).withDeadlineAfter(5, TimeUnit.SECONDS);
                MerchantProto.GetAcqMerRecSwitchRequest request = new MerchantProto.GetAcqMerRecSwitchRequest();
                // Uses getOneAgentNo rather than getAgentNo, read from the stored user at request
                // time.
                request.agentNo = UserInfo.getUserInfo2SP().getOneAgentNo();
                // The function number comes from the app's string resources through the
                // application context.
                request.functionNumber = MyApplication.getInstance().getApplicationContext().getString(R.string.functionNumber);
                return stub.getAcqMerRecSwitch(request);
            }

            @Override
            public void onResult(CommonProto.ResultStatus result, int taskType) {
                if (result == null) {
                    // 直接放过
                    if (callback != null) {
                        // false here distinguishes a missing response from the enabled case, which
                        // passes true.
                        callback.onSuccess(false);
                    }
                } else {
                    // 对result.isSuccess进行判断
                    boolean isSuccess = result.enabled;
                    String message = result.name;
                    if (!isSuccess) {
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    } else {
                        if (callback != null) {
                            // isSuccess is always true in this branch, so this is onSuccess(true).
                            callback.onSuccess(isSuccess);
                        }
                    }

                }
            }
        });
    }

    public void setCallback(FunctionNumberCallback resultCallBack) {
        this.callback = resultCallBack;
    }

    public interface FunctionNumberCallback {
        void onSuccess(boolean b);
        void onFailure(String msg);
    }
}
