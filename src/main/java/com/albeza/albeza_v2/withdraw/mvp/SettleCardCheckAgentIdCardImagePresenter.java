/*
 * Submits a parameter map through SettleCardCheckAgentIdCardImageModel.put when onMapSubmit fires.
 * It shows the loading indicator first and hides it on both outcomes. It then hands the
 * SettleCardCheckAgentIdCardInfo to showAgentIdCardCheck, or the error text to showError.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SettleCardCheckAgentIdCardInfo;
import com.albeza.albeza_v2.mvp.model.withdraw.SettleCardCheckAgentIdCardImageModel;
import com.albeza.albeza_v2.callback.Callbacks.MapSubmitCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

/**
 * The view type SettleCardCheckAgentIdCardView must declare showAgentIdCardCheck, or the success
 * callback below will not compile.
 */
public class SettleCardCheckAgentIdCardImagePresenter extends BasePresenter<SettleCardCheckAgentIdCardView> implements MapSubmitCallback {
    private SettleCardCheckAgentIdCardImageModel model;

    @Override
    public void onMapSubmit(@NonNull LifecycleOwner owner, @NonNull Map<String, Object> mParam) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new SettleCardCheckAgentIdCardImageModel(owner);
        model.put(mParam, new BaseCallbacks.SimpleCallback<SettleCardCheckAgentIdCardInfo>() {

            @Override
            public void onError(String action, String result) {
                // The indicator is hidden before the error is shown, matching the order on the
                // success path.
                view.hideLoading();
                view.showError(result);
            }

            @Override
            public void onSuccess(String action, SettleCardCheckAgentIdCardInfo data) {
                view.hideLoading();
                view.showAgentIdCardCheck(data);
            }
        });
    }
}
