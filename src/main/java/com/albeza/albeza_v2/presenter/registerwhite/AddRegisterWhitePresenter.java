/*
 * Checks an agent number and an ID card number locally, then submits them through
 * AddRegisterWhiteModel.validate and reports the result to an AddRegisterWhiteView. The checks run
 * in order and stop at the first failure, each showing a fixed message. Nothing is sent unless
 * both checks pass.
 */
package com.albeza.albeza_v2.presenter.registerwhite;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.registerWhite.AddRegisterWhiteModel;
import com.albeza.albeza_v2.util.CardUtils;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

public final class AddRegisterWhitePresenter extends BasePresenter<AddRegisterWhiteView> implements Callbacks.PairLoadCallback {
    private AddRegisterWhiteModel model;

    @Override
    public void onPairLoad(@NonNull LifecycleOwner owner, @NonNull String agentNo, @NonNull String idCardNo) {
        if (!isViewAttached()) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty. The ID card is only checked after
        // this test passes, so an empty agent number always produces this message first.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号不能为空");
            return;
        }
        if (CardUtils.getInstance().isInvalidIdCard(idCardNo)) {
            view.showError("请输入有效的身份证号码");
            return;
        }
        // The loading indicator appears only after both checks pass, and each callback hides it
        // before reporting.
        view.showLoading();
        model = new AddRegisterWhiteModel(owner);
        model.validate(agentNo, idCardNo, new BaseCallbacks.SimpleCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.hideLoading();
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String code, String response) {
                view.hideLoading();
                view.onAddRegisterWhiteSuccess(response);
            }
        });
    }
}
