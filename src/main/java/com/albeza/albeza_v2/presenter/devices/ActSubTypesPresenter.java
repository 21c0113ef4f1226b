/*
 * Loads the ActSubTypesInfo.DataBean list for one group id and shows it on the attached view.
 * onStringShow shows loading, creates a model for the owner and calls download. Each callback
 * hides loading before it passes on the error text or the list.
 */
package com.albeza.albeza_v2.presenter.devices;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.mvp.model.devicesmanage.ActSubTypesModel;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class ActSubTypesPresenter extends BasePresenter<ActSubTypesView> implements Callbacks.StringShowCallback {
    /**
     * Recreated on every onStringShow call.
     */
    private ActSubTypesModel model;

    @Override
    public void onStringShow(@NonNull LifecycleOwner owner, String group_id) {
        // Returns before showing loading when no view is attached, so no indicator is left without
        // a matching hide.
        if (!isViewAttached()) return;
        view.showLoading();

        model = new ActSubTypesModel(owner);
        // group_id carries no @NonNull, so a null id is passed to download unchanged.
        model.download(group_id, new BaseCallbacks.SimpleCallback<List<ActSubTypesInfo.DataBean>>() {
            @Override
            public void onError(String tag, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String tag, List<ActSubTypesInfo.DataBean> response) {
                view.hideLoading();
                view.showActSubTypes(response);
            }
        });
    }
}
