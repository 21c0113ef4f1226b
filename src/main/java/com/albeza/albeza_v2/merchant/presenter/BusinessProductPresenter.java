/*
 * Requests the business product list for an agent number and shows it through BusinessProductView,
 * wrapped in showLoading and hideLoading.
 */
package com.albeza.albeza_v2.merchant.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.callback.Callbacks.StringOpenCallback;
import com.albeza.albeza_v2.mvp.model.merchant.ListBusinessProductModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/*
 * 商户业务产品信息逻辑处理类
 */
public class BusinessProductPresenter extends BasePresenter<BusinessProductView> implements StringOpenCallback {

    private ListBusinessProductModel businessProductModel;

    /**
     * Unlike the other agent-number presenters, agentNo is not checked for emptiness; it goes to
     * the model exactly as given.
     */
    @Override
    public void onStringOpen(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        if (!isViewAttached()) return;
        view.showLoading();
        businessProductModel = new ListBusinessProductModel(owner);
        businessProductModel.retrieve(agentNo, new SimpleCallback<List<ProductInfo>>() {
            @Override
            public void onError(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<ProductInfo> data) {
                view.hideLoading();
                // The list reaches the view unchecked, so an empty or null list is for the view to
                // handle.
                view.showBusinessProducts(data);
            }
        });
    }
}
