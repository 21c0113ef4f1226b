/*
 * Queries one page of merchant management data with a page number, size and filter map, and passes
 * the result bean to MerchantManagerView.
 */
package com.albeza.albeza_v2.merchant.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.callback.Callbacks.IntMapLoadCallback;
import com.albeza.albeza_v2.mvp.model.merchant.ListMerchantInfoModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

/*
 * 商户管理页面逻辑处理类
 */
public class MerchantManagerPresenter extends BasePresenter<MerchantManagerView> implements IntMapLoadCallback {

    private ListMerchantInfoModel merchantManagerModel;

    /**
     * No loading is shown and no argument is checked; every call builds a new model and forwards
     * the page values and map unchanged.
     */
    @Override
    public void onIntMapLoad(@NonNull LifecycleOwner owner, int pageNo, int pageSize, Map<String, String> map) {
        if (!isViewAttached()) return;
        merchantManagerModel = new ListMerchantInfoModel(owner);
        merchantManagerModel.queryPage(pageNo, pageSize, map, new SimpleCallback<MerchantManagerInfo>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, MerchantManagerInfo data) {
                view.showMerchantManager(data);
            }
        });
    }
}
