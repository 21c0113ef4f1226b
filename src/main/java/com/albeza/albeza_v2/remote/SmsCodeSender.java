/*
 * Asks the server to send an SMS validation code to a mobile number. The request carries a
 * template code, a uuid and a captcha gathered through a Builder, plus the agent number from saved
 * user info. build copies the Builder's fields into a new instance. execute throws if no callback
 * was set; otherwise it submits a task that makes a blocking sendSmsValidateCode call with a 60
 * second deadline. onResult reports the server's message through onSuccess or onError, each along
 * with the tag.
 */
package com.albeza.albeza_v2.remote;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.SettingApiProto.SendSmsValidateCodeRequest;
import app.rpc.SettingApiProto.SettingResult;
import app.rpc.SettingApiGrpc;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public final class SmsCodeSender {

    private Object tag;
    private Callback callback;

    /**
     * Any string is accepted and sent unchanged; nothing here restricts it to the SmsTemplates
     * codes.
     */
    private String templateCode;
    /**
     * The uuid and captcha are sent as given; no check is made on them here.
     */
    private String uuid;
    private String mobileNo;
    private String captcha;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Object tag;
        private Callback callback;

        private String templateCode;
        private String uuid;
        private String mobileNo;
        private String captcha;

        public Builder setTag(Object tag){
            this.tag = tag;
            return this;
        }

        public Builder setResultCallBack(@NonNull Callback resultCallBack){
            callback = resultCallBack;
            return this;
        }
        public Builder setTemplateCode(String templateCode){
            this.templateCode = templateCode;
            return this;
        }

        public Builder setUuid(String uuid){
            this.uuid = uuid;
            return this;
        }

        public Builder setMobileNo(String mobileNo){
            this.mobileNo = mobileNo;
            return this;
        }

        public Builder setCaptcha(String captcha){
            this.captcha = captcha;
            return this;
        }
        public SmsCodeSender build(){
            return new SmsCodeSender(this);
        }
    }

    public void execute() {

        if (callback == null) {
            // Thrown before any task is submitted.
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }

        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost, ServerConfig.currentChannelId,0,
                new NetworkTaskManager.ChannelTask() {

                    @Override
                    public Object runOnChannel(ManagedChannel channel,int taskId) {
                        SettingApiGrpc.BlockingStub stub = SettingApiGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(60, TimeUnit.SECONDS);
                        SendSmsValidateCodeRequest request = new SendSmsValidateCodeRequest();
                        // Each field is read from this instance when the task runs, and agentNo is
                        // read from saved user info at that moment.
                        request.captcha = captcha;
                        request.templateCode = templateCode;
                        request.uuid = uuid;
                        request.mobileNo = mobileNo;
                        request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                        return stub.sendSmsValidateCode(request);
                    }

                    @Override
                    public void onResult(Object result,int taskId) {
                        // A null result gives onError a fixed message.
                        if(result == null){
                            callback.onError(tag,"\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            return;
                        }
                        SettingResult smsResponse = (SettingResult) result;
                        // The same message field serves both outcomes: it goes to onError when
                        // success is false and to onSuccess otherwise.
                        if(!smsResponse.success){
                            callback.onError(tag,smsResponse.message);
                            return;
                        }

                        callback.onSuccess(tag,smsResponse.message);

                    }

                });

    }

    private SmsCodeSender(Builder builder){
        tag = builder.tag;
        callback = builder.callback;
        templateCode = builder.templateCode;
        // each field is copied from the builder field of the same name
        uuid = builder.uuid;
        mobileNo = builder.mobileNo;
        captcha = builder.captcha;
    }

    /**
     * Both methods get the Builder's tag and a message string, never the response object.
     */
    public interface Callback{

        void onSuccess(Object tag,String msg);

        void onError(Object tag,String msg);
    }
}
