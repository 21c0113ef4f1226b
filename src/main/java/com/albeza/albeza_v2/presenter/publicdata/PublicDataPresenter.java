/*
 * Requests the public data and passes it, or only the error message, to a PublicDataView. Each
 * onStop call returns at once if no view is attached. Otherwise it creates a new PublicDataModel
 * on the owner and calls process with no arguments. No loading indicator is shown, and the
 * response reaches showPublicData as received.
 */
package com.albeza.albeza_v2.presenter.publicdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.publicdata.PublicDataModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public final class PublicDataPresenter extends BasePresenter<PublicDataView> implements Callbacks.StopCallback{

    private PublicDataModel model;

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) {
            return;
        }
        model = new PublicDataModel(owner);
        model.process(new BaseCallbacks.SimpleCallback<PubDataInfo>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String code, PubDataInfo response) {
                view.showPublicData(response);
            }
        });
    }
}
