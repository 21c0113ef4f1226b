/*
 * Sends a change type and an SN list string to the model's confirm call and shows the single
 * DevCheckUpdateInfo.DataBean it returns. Loading is shown before the request. Each callback
 * clears it before it passes on the error or the result.
 */
package com.albeza.albeza_v2.presenter.devices;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.albeza_v2.mvp.model.devicesmanage.DevCheckUpdateActModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class DevCheckUpdatePresenter extends BasePresenter<DevCheckUpdateView> implements Callbacks.PairSelectCallback {

    /**
     * Replaced on every onPairSelect call.
     */
    private DevCheckUpdateActModel model;

    @Override
    public void onPairSelect(@NonNull LifecycleOwner owner, @NonNull String changeType, @NonNull String snList) {
        if (!isViewAttached()) return;
        // The indicator is shown only once a view is known to be attached, and both callbacks hide
        // it.
        view.showLoading();

        model = new DevCheckUpdateActModel(owner);
        // The result is a single object, not a list, and reaches the view unchanged through
        // showDeviceUpdateCheck.
        model.confirm(changeType, snList, new BaseCallbacks.SimpleCallback<DevCheckUpdateInfo.DataBean>() {
            @Override
            public void onError(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String tag, DevCheckUpdateInfo.DataBean response) {
                view.hideLoading();
                view.showDeviceUpdateCheck(response);
            }
        });
    }

}
