/*
 * Requests one page of merchant information using a page number, page size and string filter map,
 * and passes the whole response bean to MerchantInfoListView.
 */
package com.albeza.albeza_v2.merchant.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerchantInfoListRsBean;
import com.albeza.albeza_v2.callback.Callbacks.IntMapStringCallback;
import com.albeza.albeza_v2.mvp.model.merchant.AddRequestQueryListModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

/*
 * 商户资料列表逻辑处理类
 */
public class MerchantInfoListPresenter extends BasePresenter<MerchantInfoListView> implements IntMapStringCallback {

    private AddRequestQueryListModel queryListModel;

    @Override
    public void onIntMapString(@NonNull LifecycleOwner owner, int pageNo, int pageSize, Map<String, String> stringMap) {
        if (!isViewAttached()) return;
        queryListModel = new AddRequestQueryListModel(owner);
        queryListModel.pageFilter(pageNo, pageSize, stringMap, new SimpleCallback<MerchantInfoListRsBean>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, MerchantInfoListRsBean data) {
                // The full response bean is handed over, so any paging details it holds are read
                // by the view.
                view.showMerchantInfoList(data);
            }
        });
    }
}
