/*
 * Submits an activity type number and a data string through the model's reset call and reports the
 * outcome. The model is built fresh for each call. Errors and success go to the view's dedicated
 * update methods.
 */
package com.albeza.albeza_v2.presenter.devices;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.mvp.model.devicesmanage.DevUpdateActModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class DevUpdatePresenter extends BasePresenter<DevUpdateView> implements Callbacks.PairVerifyCallback {
    private DevUpdateActModel model;

    @Override
    public void onPairVerify(@NonNull LifecycleOwner owner, @NonNull String activityTypeNo, @NonNull String data) {
        // No loading indicator is used here; the view only receives the outcome.
        if (!isViewAttached()) return;

        model = new DevUpdateActModel(owner);
        // Failures go to showUpdateError rather than the generic showError, so the view can treat
        // update errors apart from other ones.
        model.reset(activityTypeNo, data, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String tag, String errorMsg) {
                view.showUpdateError(errorMsg);
            }

            @Override
            public void onSuccess(String tag, String lstr) {
                view.showUpdateSuccess(lstr);
            }
        });
    }
}
