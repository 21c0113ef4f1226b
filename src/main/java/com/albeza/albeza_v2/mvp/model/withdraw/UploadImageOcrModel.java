/*
 * Uploads an image for OCR. post builds a multipart form from the map's userNo, ocrType and file
 * path. It sends the form to upload/imageOcr with a fixed isSkip header and the fixed file name
 * file.jpg. The String reply is logged and parsed into UploadImageOcrInfo with Gson. A parse
 * failure becomes a fixed error message; request failures go through UploadImageOcrErrorHandler.
 */
package com.albeza.albeza_v2.mvp.model.withdraw;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.UploadImageOcrInfo;
import com.albeza.albeza_v2.mvp.contract.ApiService;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.base.BaseModel;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 图片OCR识别接口
 */
public class UploadImageOcrModel extends BaseModel implements ApiService.PostByMap<UploadImageOcrInfo>{
    static final String TAG = UploadImageOcrModel.class.getSimpleName();

    public UploadImageOcrModel(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void post(Map<String, Object> map, final BaseCallbacks.SimpleCallback<UploadImageOcrInfo> callback) {
        // The callback is checked before the form is built, since both result paths need it.
        if (callback == null) {
            throw new IllegalStateException("=== resultCallBack is null===");
        }

        RxHttp.postForm("upload/imageOcr")
                .addHeader("isSkip", "10086")
                .add("userNo", map.get("userNo"))
                .add("ocrType", map.get("ocrType"))
                .add("fileName", "file.jpg")
                .addFile("file", new File(map.get("file").toString()))
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // onSuccess sits inside the try, so an exception thrown by the callback itself
                    // is also reported as the fixed parse-error message.
                    try {
                        Log.d(TAG, "uploadImageOcr: "+s);
                        callback.onSuccess(TAG, new Gson().fromJson(s, UploadImageOcrInfo.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The error message is fixed and carries no detail of the exception; the
                        // stack trace goes only to standard error.
                        callback.onError(TAG, "解析异常");
                    }
                }, new UploadImageOcrErrorHandler(callback));
    }
}
