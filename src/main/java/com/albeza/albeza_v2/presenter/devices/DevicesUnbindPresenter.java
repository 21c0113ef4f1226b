/*
 * Unbinds one device by its SN through the model's read call and reports the outcome. On failure
 * the view gets showError. On success it gets onUnbindSuccess followed by a message. Neither path
 * touches the loading indicator.
 */
package com.albeza.albeza_v2.presenter.devices;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.model.devicesmanage.DevicesUnbindModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

/**
 * 说明：设备解绑页面 P层
 */
public class DevicesUnbindPresenter extends BasePresenter<DevicesUnbindView> implements Callbacks.StringHideCallback {
    private DevicesUnbindModel model;

    @Override
    public void onStringHide(@NonNull LifecycleOwner owner, String sn) {
        // Stops when no view is attached, as both callbacks use view directly.
        if (!isViewAttached()) return;

        model = new DevicesUnbindModel(owner);
        model.read(sn, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String tag, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String tag, String lstr) {
                // Called before the message is shown; null or empty server text (TextUtils.isEmpty
                // covers both) is replaced by a fixed default and shown through showError, the
                // same method used for failures.
                view.onUnbindSuccess();
                lstr = TextUtils.isEmpty(lstr) ? "解绑成功" : lstr;
                view.showError(lstr);
            }
        });
    }
}
