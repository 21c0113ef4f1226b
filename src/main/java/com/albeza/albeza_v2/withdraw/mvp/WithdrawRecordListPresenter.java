/*
 * Loads a page of withdrawal records: onIntMap shows loading, creates a WithdrawRecordListModel
 * for the owner and calls filter with the page number, page size and the caller's filter map. Both
 * callbacks hide loading first; success passes the WithdrawRecordInfo.DataBean to
 * showWithdrawRecords and failure passes the message to showError.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.WithdrawRecordInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.WithdrawRecordListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class WithdrawRecordListPresenter extends BasePresenter<WithdrawRecordListView> implements Callbacks.IntMapCallback {

    private WithdrawRecordListModel withdrawRecordListModel;

    public WithdrawRecordListPresenter() {
    }

    @Override
    public void onIntMap(@NonNull LifecycleOwner owner, @NotNull int pageNo, @NotNull int pageSize, Map<String, Object> mParams) {
        if (!isViewAttached()) return;

        view.showLoading();

        withdrawRecordListModel = new WithdrawRecordListModel(owner);
        // pageNo, pageSize and the map go to the model unchanged, so paging and filter values are
        // the caller's responsibility.
        withdrawRecordListModel.filter(pageNo, pageSize, mParams, new BaseCallbacks.SimpleCallback<WithdrawRecordInfo.DataBean>() {

            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, WithdrawRecordInfo.DataBean obj) {
                view.hideLoading();
                view.showWithdrawRecords(obj);
            }
        });

    }
}
