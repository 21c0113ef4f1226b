/*
 * Loads the suspend configuration and forwards it to a SuspendConfigView. onRefresh returns at
 * once if no view is attached. Otherwise it builds a new AgentSuspendConfigModel on the owner,
 * stores it in the model field and calls load. On success the data bean goes to showSuspendConfig
 * as received; on failure only the error message goes to showError. Neither path uses a loading
 * indicator.
 */
package com.albeza.albeza_v2.presenter.publicdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.home.AgentSuspendConfigModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public class SuspendConfigPresenter extends BasePresenter<SuspendConfigView> implements Callbacks.RefreshCallback {

    private AgentSuspendConfigModel model;

    @Override
    public void onRefresh(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) {
            return;
        }
        model = new AgentSuspendConfigModel(owner);
        model.load(new BaseCallbacks.SimpleCallback<SuspendConfigInfo.DataBean>() {
            @Override
            public void onSuccess(String code, SuspendConfigInfo.DataBean response) {
                view.showSuspendConfig(response);
            }

            @Override
            public void onError(String code, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
