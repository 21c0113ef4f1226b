/*
 * Replaces a merchant's business product, validating the merchant number, the current bpId and the
 * new bpId before sending the request through a loading indicator to a CommonView.
 */
package com.albeza.albeza_v2.merchant.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks.TripleStringCallback;
import com.albeza.albeza_v2.mvp.model.merchant.ReplaceBusinessProductModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

/*
 * 更改业务产品逻辑处理类
 */
public class ReplaceBusinessProductPresenter extends BasePresenter<CommonView> implements TripleStringCallback {

    /**
     * Default text shown on success when the response carries no message.
     */
    private final String successMessage = "更改业务产品成功";
    private ReplaceBusinessProductModel replaceBpModel;

    /**
     * Checks run in the order merchantNo, bpId, newBpId and stop at the first empty one, so only
     * one message shows; with all three empty, only the merchant number message appears.
     */
    @Override
    public void onTripleStrings(@NonNull LifecycleOwner owner, @NonNull String merchantNo, @NonNull String bpId, @NonNull String newBpId) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(merchantNo)) {
            view.showError("商户号为空");
            return;
        }
        if (TextUtils.isEmpty(bpId)) {
            view.showError("请选择当前使用的业务产品");
            return;
        }
        if (TextUtils.isEmpty(newBpId)) {
            view.showError("请选择更改的业务产品");
            return;
        }
        view.showLoading();
        replaceBpModel = new ReplaceBusinessProductModel(owner);
        replaceBpModel.create(merchantNo, bpId, newBpId, new SimpleCallback<String>() {
            @Override
            public void onError(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, String data) {
                // Success text is delivered through showError, the same method used for failures.
                view.hideLoading();
                // 接口未返回提示信息时显示默认的成功文案
                if (TextUtils.isEmpty(data)) {
                    view.showError(successMessage);
                } else {
                    // A non-empty response string is shown in place of the default text.
                    view.showError(data);
                }
            }
        });
    }
}
