/*
 * Lists the business products a merchant can switch to and hands them to ReplaceableBpView.
 */
package com.albeza.albeza_v2.merchant.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.callback.Callbacks.StringSubmitCallback;
import com.albeza.albeza_v2.mvp.model.merchant.ListCanReplaceBpInfoModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/*
 * 获取可更改的业务产品逻辑处理类
 */
public class ReplaceableBpPresenter extends BasePresenter<ReplaceableBpView> implements StringSubmitCallback {

    private ListCanReplaceBpInfoModel replaceableBpModel;

    /**
     * An empty or null merchantNo is rejected with an error; unlike
     * ReplaceBusinessProductPresenter, no loading indicator is shown for this request.
     */
    @Override
    public void onStringSubmit(@NonNull LifecycleOwner owner, @NonNull String merchantNo) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(merchantNo)) {
            view.showError("商户编号为空");
            return;
        }
        replaceableBpModel = new ListCanReplaceBpInfoModel(owner);
        replaceableBpModel.export(merchantNo, new SimpleCallback<List<BpInfo.DataBean>>() {
            @Override
            public void onError(String tag, String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<BpInfo.DataBean> data) {
                // The list is passed on unchecked, so an empty list reaches the view as is.
                view.showReplaceableBps(data);
            }
        });
    }
}
