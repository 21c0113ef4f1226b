/*
 * Requests merchant details from an object-valued parameter map and shows the ActMerDetailsInfo
 * result. The model is recreated on each call with the caller's lifecycle owner. The loading
 * indicator shown before the request is hidden in both the success and error callbacks.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ActMerDetailsInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.ActMerDetailsModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

public class ActMerDetailsPresenter extends BasePresenter<ActMerDetailsView> implements Callbacks.MapSwitchCallback {

    private ActMerDetailsModel actMerDetailsModel;

    @Override
    public void onMapSwitch(@NonNull LifecycleOwner o, @NonNull Map<String, Object> param) {

        if (!isViewAttached()) return;

        view.showLoading();

        // Replaces any earlier model instance, so the field holds only the one from the latest
        // call.
        actMerDetailsModel = new ActMerDetailsModel(o);
        actMerDetailsModel.calculate(param, new BaseCallbacks.SimpleCallback<ActMerDetailsInfo>() {
            @Override
            public void onError(String apiName, String msg) {

                view.hideLoading();
                view.showError(msg);

            }

            @Override
            public void onSuccess(String apiName, ActMerDetailsInfo response) {

                view.hideLoading();
                view.showActMerDetails(response);
            }
        });
    }
}
