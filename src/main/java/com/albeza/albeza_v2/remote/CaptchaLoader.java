/*
 * Fetches an image captcha for a given uuid over gRPC and hands it to the caller as a decoded
 * Bitmap. The Builder collects uuid, tag and callback. execute queues a task whose runOnChannel
 * sends a LoadCaptchaRequest with a 60-second deadline. Its onResult checks for a missing reply, a
 * failure flag and an empty image, in that order, before decoding the base64 image.
 */
package com.albeza.albeza_v2.remote;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.albeza.albeza_v2.util.BitmapUtils;
import com.albeza.albeza_v2.util.AppConstants.ServerConfig;
import com.albeza.albeza_v2.util.NetworkTaskManager;

import app.rpc.SettingApiProto;
import app.rpc.SettingApiGrpc;
import io.grpc.ManagedChannel;
import com.albeza.albeza_v2.util.LogUtils;

import java.util.concurrent.TimeUnit;

public final class CaptchaLoader {

    private ResultCallBack callBack;

    private Object tag;
    private String uuid;


    public static Builder builder() {
        return new Builder();
    }

    /**
     * Throws IllegalStateException before queuing anything when no callback was set.
     */
    public void execute() {
        if (callBack == null) {
            throw new IllegalStateException("===ResultCallBack is null,you can must implement.===");
        }
        NetworkTaskManager.getInstance().execute(ServerConfig.currentHost,
                ServerConfig.currentChannelId, 0, new NetworkTaskManager.ChannelTask() {
                    @Override
                    public Object runOnChannel(ManagedChannel channel, int taskId) {
                        SettingApiGrpc.BlockingStub stub = SettingApiGrpc.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                        SettingApiProto.LoadCaptchaRequest request = new SettingApiProto.LoadCaptchaRequest();
                        // The uuid is sent as given; a caller that never called setUuid leaves
                        // this field null.
                        request.uuid = uuid;

                        return stub.loadCaptcha(request);
                    }

                    @Override
                    public void onResult(Object result, int taskId) {
                        if (result == null) {
                            callBack.onError(tag, "系统繁忙，请稍后重试");
                        } else {
                            SettingApiProto.LoadCaptchaResponse captchaResponse = (SettingApiProto.LoadCaptchaResponse) result;

                            // A reply with success false reports the server's own message and
                            // stops before the image is examined.
                            if (!captchaResponse.success) {
                                callBack.onError(tag, captchaResponse.message);
                                return;
                            }
                            String base64Data = captchaResponse.image;
                            // An empty or null image string goes to onError with a fixed message
                            // instead of being decoded.
                            if (!TextUtils.isEmpty(base64Data)) {
                                Bitmap out = BitmapUtils.base64ToBitmap(base64Data);
                                LogUtils.log("LoadCaptchaBuilder",base64Data);
                                if (out == null) {
                                    LogUtils.log("LoadCaptchaBuilder","bitmap is null");
                                }
                                // onSuccess is called even when decoding yielded null, so the
                                // bitmap the callback receives may be null and must be checked.
                                callBack.onSuccess(tag, out);
                            } else {
                                callBack.onError(tag, "图形验证码获取为空");
                            }
                        }
                    }
                });
    }

    private CaptchaLoader(Builder builder) {
        this.tag = builder.tag;
        this.uuid = builder.uuid;
        this.callBack = builder.callBack;
    }

    /**
     * The tag given to the Builder is passed back unchanged in both methods.
     */
    public interface ResultCallBack {
        void onSuccess(Object tag, Bitmap captchaBmp);
        void onError(Object tag, String error);
    }

    public static class Builder {
        private String uuid;
        private Object tag;
        private CaptchaLoader.ResultCallBack callBack;

        public Builder() {
        }

        public CaptchaLoader build() {
            return new CaptchaLoader(this);
        }

        public CaptchaLoader.Builder setCallBack(@NonNull CaptchaLoader.ResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public CaptchaLoader.Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public CaptchaLoader.Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
