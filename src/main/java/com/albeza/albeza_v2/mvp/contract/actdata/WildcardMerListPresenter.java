/*
 * Searches merchants by a key and shows the matching MerFilterInfo.DataBean list. Loading is
 * displayed before the request and hidden in whichever callback runs. The model is rebuilt on each
 * call with the caller's lifecycle owner.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.WildcardMerListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class WildcardMerListPresenter extends BasePresenter<WildcardMerListView> implements Callbacks.StringSkipCallback {

    private WildcardMerListModel wildcardMerListModel;

    @Override
    public void onStringSkip(@NonNull LifecycleOwner o, String merchantKey) {

        // Without an attached view, neither the loading indicator nor the search request starts.
        if (!isViewAttached()) return;

        view.showLoading();

        wildcardMerListModel = new WildcardMerListModel(o);
        wildcardMerListModel.withdraw(merchantKey, new BaseCallbacks.SimpleCallback<List<MerFilterInfo.DataBean>>() {
            @Override
            public void onError(String apiName, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, List<MerFilterInfo.DataBean> response) {
                view.hideLoading();
                view.showWildcardMerList(response);
            }
        });
    }
}
