/*
 * Uploads an image for recognition using a caller-built parameter map: onMapUpdate shows loading,
 * creates an UploadImageOcrModel for the owner and calls post with the map. Loading is hidden on
 * both outcomes, after which the full UploadImageOcrInfo goes to showUploadImageOcrResult or the
 * message to showError.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.UploadImageOcrInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.UploadImageOcrModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

public class UploadImageOcrPresenter extends BasePresenter<UploadImageOcrView> implements Callbacks.MapUpdateCallback {

    private UploadImageOcrModel uploadImageOcrModel;

    public UploadImageOcrPresenter() {
    }

    @Override
    public void onMapUpdate(@NonNull LifecycleOwner owner, Map<String, Object> mParams) {
        if (!isViewAttached()) return;

        view.showLoading();

        uploadImageOcrModel = new UploadImageOcrModel(owner);

        // The map is passed as given, so every request field must already be in it when this
        // method is called.
        uploadImageOcrModel.post(mParams, new BaseCallbacks.SimpleCallback<UploadImageOcrInfo>() {

            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, UploadImageOcrInfo obj) {
                view.hideLoading();
                view.showUploadImageOcrResult(obj);
            }
        });

    }
}
