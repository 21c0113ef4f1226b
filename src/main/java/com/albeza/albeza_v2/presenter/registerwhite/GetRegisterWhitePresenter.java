/*
 * Queries records for an agent number and an ID card number through GetRegisterWhiteByIdCardModel
 * and shows the returned list on a RegisterWhiteView. The agent number must be non-empty. Unlike
 * in AddRegisterWhitePresenter, the ID card number is not validated here and goes to the model as
 * given.
 */
package com.albeza.albeza_v2.presenter.registerwhite;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.RegisterWhiteBeanInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.registerWhite.GetRegisterWhiteByIdCardModel;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.albeza.rxhttp.base.BaseCallbacks;

import java.util.List;

public final class GetRegisterWhitePresenter extends BasePresenter<RegisterWhiteView> implements Callbacks.PairQueryCallback {
    private GetRegisterWhiteByIdCardModel model;

    @Override
    public void onPairQuery(@NonNull LifecycleOwner owner, @NonNull String agentNo, @NonNull String idCardNo) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号不能为空");
            return;
        }
        model = new GetRegisterWhiteByIdCardModel(owner);
        // The query goes through the model's save method. Its list result is handed to
        // showRegisterWhite as received, failures show only the error message, and no loading
        // indicator is used on either path.
        model.save(agentNo, idCardNo, new BaseCallbacks.SimpleCallback<List<RegisterWhiteBeanInfo>>() {
            @Override
            public void onError(String code, String errorMsg) {
                view.showError(errorMsg);
            }

            @Override
            public void onSuccess(String code, List<RegisterWhiteBeanInfo> data) {
                view.showRegisterWhite(data);
            }
        });
    }
}
