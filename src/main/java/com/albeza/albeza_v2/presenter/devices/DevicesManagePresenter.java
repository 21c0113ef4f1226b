/*
 * Sends agentNo, receiveNode, type and snAll to the model's commit call and shows the returned
 * DevicesManageInfo. Whether the loading indicator is shown depends on type. Success hides it only
 * under the same condition that showed it, while failure always calls hideLoading.
 * TextUtils.equals treats a null type as not equal to "1", so a null type never shows loading.
 */
package com.albeza.albeza_v2.presenter.devices;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.mvp.model.devicesmanage.DevicesManageModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

/**
 * 说明：设备管理页面 P层
 */
public class DevicesManagePresenter extends BasePresenter<DevicesManageView> implements Callbacks.QuadStringNotifyCallback {
    private DevicesManageModel model;

    @Override
    public void onQuadStrings(@NonNull LifecycleOwner owner,
            String agentNo,
            String receiveNode,
            String type,
            String snAll) {
        if (!isViewAttached()) return;
        // the loading indicator is only used when type is "1"
        if (TextUtils.equals("1", type))
            view.showLoading();
        // A fresh model is created for every call.
        model = new DevicesManageModel(owner);
        model.commit(agentNo, receiveNode, type, snAll, new BaseCallbacks.SimpleCallback<DevicesManageInfo>() {
            @Override
            public void onError(String tag, String errorMsg) {
                // Error text is shown first, then hideLoading runs for any type; with type "2" it
                // is called although this request never showed the indicator.
                view.showError(errorMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(String tag, DevicesManageInfo devicesManageInfo) {
                view.showTransferResult(devicesManageInfo);
                // Repeats the type check, so the indicator is hidden only when this request showed
                // it, and only after the result has been handed to the view.
                if (TextUtils.equals("1", type))
                    view.hideLoading();
            }
        });
    }
}
