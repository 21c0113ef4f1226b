/*
 * Validates an agent number and a JsonObject of changes, then submits them through
 * EditAgentLowerLevelModel and reports the ErrorTipMsgTotal reply to an EditAgentLowerLevelView.
 * Entry is through onJson, which needs an attached view. Failed checks report a fixed message and
 * return before any request is made. After that, loading is shown and cleared in both callbacks.
 */
package com.albeza.albeza_v2.bindcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ErrorTipMsgTotal;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.EditAgentLowerLevelModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;
import com.google.gson.JsonObject;

public class EditAgentLowerLevelPresenter extends BasePresenter<EditAgentLowerLevelView>
        implements Callbacks.JsonCallback {

    /**
     * Each submission builds a new model tied to the given LifecycleOwner and stores it here.
     */
    private EditAgentLowerLevelModel model;

    @Override
    public void onJson(@NonNull LifecycleOwner owner, @NonNull String agentNo, @NonNull JsonObject info) {
        if (!isViewAttached()) return;
        // TextUtils.isEmpty counts both null and "" as empty, so either one stops the request with
        // a fixed message.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }
        // A null change set is reported to the view with a fixed message instead of being
        // submitted.
        if (info == null) {
            view.showError("暂无任何的修改记录");
            return;
        }
        // Loading starts only after both checks pass, so the early returns never leave an
        // indicator raised.
        view.showLoading();
        model = new EditAgentLowerLevelModel(owner);

        model.submit(agentNo, info, new BaseCallbacks.SimpleCallback<ErrorTipMsgTotal>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, ErrorTipMsgTotal response) {
                view.hideLoading();
                view.showEditAgentLowerLevelResult(response);
            }
        });
    }
}
