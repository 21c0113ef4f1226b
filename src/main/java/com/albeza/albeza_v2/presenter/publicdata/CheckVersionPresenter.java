/*
 * Fetches version information using the given parameter map and shows it on a CheckVersionView.
 * onMapSave shows the loading indicator, builds a new CheckVersionModel on the lifecycle owner and
 * passes the map to its delete call. Both callback paths hide the indicator before reporting, so
 * it is cleared however the request ends.
 */
package com.albeza.albeza_v2.presenter.publicdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.publicdata.CheckVersionModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

import java.util.Map;

public final class CheckVersionPresenter extends BasePresenter<CheckVersionView> implements Callbacks.MapSaveCallback  {

    private CheckVersionModel model;

    @Override
    public void onMapSave(@NonNull LifecycleOwner owner, Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        model = new CheckVersionModel(owner);
        model.delete(params, new BaseCallbacks.SimpleCallback<CheckVersionInfo.DataBean>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String code, CheckVersionInfo.DataBean info) {
                view.hideLoading();
                // A successful reply with null data only hides the indicator, so showVersion is
                // never called with null.
                if (info != null) {
                    view.showVersion(info);
                }
            }
        });
    }
}
