/*
 * Loads the card list when onStart runs. It shows the loading indicator, asks MyCardListModel to
 * open the list, and then hides the indicator on either outcome before passing the list or the
 * error text to MyCardListView.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.MyCardInfo;
import com.albeza.albeza_v2.mvp.model.withdraw.MyCardListModel;
import com.albeza.albeza_v2.callback.Callbacks.StartCallback;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class MyCardListPresenter extends BasePresenter<MyCardListView> implements StartCallback {
    private MyCardListModel model;

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Returning before showLoading while detached means no indicator is left showing without a
        // request behind it.
        if (!isViewAttached()) return;
        view.showLoading();
        model = new MyCardListModel(owner);
        model.open(new BaseCallbacks.SimpleCallback<List<MyCardInfo.DataBean>>() {
            @Override
            public void onError(String action, String result) {
                // hideLoading comes before the result on both paths, so the indicator is cleared
                // whatever the outcome.
                view.hideLoading();
                view.showError(result);
            }

            @Override
            public void onSuccess(String action, List<MyCardInfo.DataBean> data) {
                view.hideLoading();
                view.showCardList(data);
            }
        });
    }
}
