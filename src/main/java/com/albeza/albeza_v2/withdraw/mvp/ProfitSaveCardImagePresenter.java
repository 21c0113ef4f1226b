/*
 * Sends a caller-built parameter map through ProfitSaveCardImageModel.fetch when onMapResult
 * fires, wrapping the request in showLoading and hideLoading. It delivers a
 * ProfitSaveCardImageInfo, or the error text, to ProfitSaveCardImageView.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ProfitSaveCardImageInfo;
import com.albeza.albeza_v2.mvp.model.withdraw.ProfitSaveCardImageModel;
import com.albeza.albeza_v2.callback.Callbacks.MapResultCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

public class ProfitSaveCardImagePresenter extends BasePresenter<ProfitSaveCardImageView> implements MapResultCallback {
    private ProfitSaveCardImageModel model;

    @Override
    public void onMapResult(@NonNull LifecycleOwner owner, Map<String, Object> mParams) {
        if (!isViewAttached()) return;
        view.showLoading();
        model = new ProfitSaveCardImageModel(owner);
        model.fetch(mParams, new BaseCallbacks.SimpleCallback<ProfitSaveCardImageInfo>() {
            @Override
            public void onError(String action, String result) {
                view.hideLoading();
                view.showError(result);
            }

            @Override
            public void onSuccess(String action, ProfitSaveCardImageInfo data) {
                view.hideLoading();
                view.showSaveCardImage(data);
            }
        });
    }
}
