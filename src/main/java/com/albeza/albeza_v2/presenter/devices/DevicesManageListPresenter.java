/*
 * Loads the device list from a map of request parameters and shows it on the attached view.
 * onMapLoad builds a model for the owner, shows loading and calls execute. A ValueCallback returns
 * the rows together with a count. Both outcomes hide loading, and success forwards the tag, list
 * and count unchanged.
 */
package com.albeza.albeza_v2.presenter.devices;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.mvp.model.devicesmanage.DevicesManageListModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * 说明：设备管理列表页面 P层
 */
public class DevicesManageListPresenter extends BasePresenter<DevicesManageListView> implements Callbacks.MapLoadCallback {
    /**
     * Recreated on each onMapLoad call.
     */
    private DevicesManageListModel model;
    @Override
    public void onMapLoad(@NonNull LifecycleOwner owner, Map<String, Object> mMap) {
        if (!isViewAttached()) return;

        model = new DevicesManageListModel(owner);

        // Shown after the model is built and before execute, so both callbacks always have an
        // indicator to clear.
        view.showLoading();
        // ValueCallback's success carries an extra int count alongside the list, which
        // SimpleCallback does not.
        model.execute(mMap, new BaseCallbacks.ValueCallback<List<DevicesManageListInfo.DataBean>>() {
            @Override
            public void onError(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String tag, List<DevicesManageListInfo.DataBean> list, int count) {
                view.hideLoading();
                view.showDevicesList(tag, list, count);
            }
        });
    }
}
