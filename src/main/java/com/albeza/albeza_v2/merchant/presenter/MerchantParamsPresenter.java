/*
 * Fetches merchant parameters that control the management screen's floating button and shows them
 * through MerchantParamsView, falling back to MerchantParamsCache when the request fails.
 */
package com.albeza.albeza_v2.merchant.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.callback.Callbacks.OpenCallback;
import com.albeza.albeza_v2.mvp.model.merchant.QueryMerchantParamsModel;
import com.albeza.albeza_v2.util.MerchantParamsCache;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

/*
 * 商户管理页面FAB如何显示逻辑处理类
 */
public class MerchantParamsPresenter extends BasePresenter<MerchantParamsView> implements OpenCallback {

    private QueryMerchantParamsModel merchantParamsModel;

    /**
     * No loading indicator is shown, and failures never call showError, so the view sees either
     * fresh parameters, cached ones, or nothing.
     */
    @Override
    public void onOpen(@NonNull LifecycleOwner owner) {
        if (!isViewAttached()) return;
        merchantParamsModel = new QueryMerchantParamsModel(owner);
        merchantParamsModel.close(new SimpleCallback<MerchantParamsInfo.DataBean>() {
            @Override
            public void onError(String tag, String message) {
                // 请求失败时使用缓存的商户参数
                MerchantParamsInfo.DataBean data = MerchantParamsCache.getInstance().getMerchantParams();
                // With an empty cache the failure leaves the view unchanged and gives no message.
                if (data != null) view.showMerchantParams(data);
            }

            @Override
            public void onSuccess(String tag, MerchantParamsInfo.DataBean data) {
                // A successful result is shown directly and is not written to MerchantParamsCache
                // here.
                view.showMerchantParams(data);
            }
        });
    }
}
