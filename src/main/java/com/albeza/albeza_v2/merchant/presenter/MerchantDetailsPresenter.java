/*
 * Loads one merchant's details by merchant number and shows them in MerchantDetailsView, with a
 * loading indicator around the request.
 */
package com.albeza.albeza_v2.merchant.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.callback.Callbacks.StringFetchCallback;
import com.albeza.albeza_v2.mvp.model.merchant.GetMerchantDetailsModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

/*
 * 商户资料详情逻辑处理类
 */
public class MerchantDetailsPresenter extends BasePresenter<MerchantDetailsView> implements StringFetchCallback {

    private GetMerchantDetailsModel merchantDetailsModel;

    /**
     * An empty or null merchantNo is rejected with an error before any loading starts or any model
     * is built.
     */
    @Override
    public void onStringFetch(@NonNull LifecycleOwner owner, @NonNull String merchantNo) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(merchantNo)) {
            view.showError("商户编号为空");
            return;
        }
        view.showLoading();
        merchantDetailsModel = new GetMerchantDetailsModel(owner);
        merchantDetailsModel.bind(merchantNo, new SimpleCallback<MenchantDetailInfo.DataBean>() {
            @Override
            public void onError(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, MenchantDetailInfo.DataBean data) {
                view.hideLoading();
                // A null body still hides the loading but leaves the current details untouched and
                // shows no error.
                if (data == null) return;
                view.showMerchantDetails(data);
            }
        });
    }
}
