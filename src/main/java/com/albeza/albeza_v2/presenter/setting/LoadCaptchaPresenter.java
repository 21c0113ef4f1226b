/*
 * Fetches the captcha image for a uuid as a raw response body, reads it fully into a byte array
 * and passes the bytes to a LoadCaptchaView. A failed request and a failed body read both end in
 * onCaptchaError. Only the request failure also calls showError.
 */
package com.albeza.albeza_v2.presenter.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.setting.GetLoadCaptchaModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

import okhttp3.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class LoadCaptchaPresenter extends BasePresenter<LoadCaptchaView> implements Callbacks.StringConfirmCallback {

    private GetLoadCaptchaModel model;

    private Bitmap decodeBitmap(byte[] data) {
        Bitmap bitmap = null;
        if (data.length != 0) {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return bitmap;
    }

    /**
     * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1, writing
     * only the count actually read each time. For example, a 2500-byte body might arrive as 1024,
     * 1024 and 452 bytes and yield a 2500-byte array. The input stream is closed in finally even
     * when a read throws, and the exception then goes to the caller.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            while ((len = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
            byte[] data = outStream.toByteArray();
            outStream.flush();
            outStream.close();
            return data;
        } finally {
            inStream.close();
        }
    }

    @Override
    public void onStringConfirm(@NonNull LifecycleOwner owner, @NonNull String uuid) {
        if (!isViewAttached()) {
            return;
        }
        model = new GetLoadCaptchaModel(owner);
        model.show(uuid, new BaseCallbacks.SimpleCallback<ResponseBody>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.showError(errorMsg);
                view.onCaptchaError();
            }

            @Override
            public void onSuccess(String code, ResponseBody responseBody) {
                try {
                    // An empty body yields a zero-length array, which is still passed to
                    // showCaptcha.
                    byte[] bytes = readStream(responseBody.byteStream());
                    view.showCaptcha(bytes);
                } catch (Exception e) {
                    // A read failure is printed and reported to the view through onCaptchaError.
                    e.printStackTrace();
                    view.onCaptchaError();
                }
            }
        });
    }
}
