/*
 * Loads one page of notices for a message type and hands the list and the page total to a
 * NoticeListView. Each onIntValues call builds a new GetMsgLisDataModel on the given lifecycle
 * owner, stores it in the model field, and passes the type, page number and size to it unchanged.
 * No loading indicator is shown.
 */
package com.albeza.albeza_v2.presenter.notice;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.newcenter.GetMsgLisDataModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

import java.util.List;

public class NoticeListPresenter extends BasePresenter<NoticeListView> implements Callbacks.IntTripleCallback {

    private GetMsgLisDataModel model;

    @Override
    public void onIntValues(@NonNull LifecycleOwner owner, int msg_type, int pageNo, int pageSize) {
        // With no view attached, the call returns before any model is built or any request is
        // sent.
        if (!isViewAttached()) {
            return;
        }
        model = new GetMsgLisDataModel(owner);
        model.requestPage(msg_type, pageNo, pageSize, new BaseCallbacks.ValueCallback<List<NoticeInfo.DataBean>>() {
            @Override
            public void onSuccess(String code, List<NoticeInfo.DataBean> response, int totalPage) {
                view.showNotices(response, totalPage);
            }

            @Override
            public void onError(String code, String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
