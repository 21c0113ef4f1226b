/*
 * Loads the editable detail of one agent through GetAgentDetailEditModel2.pick and shows it on a
 * GetAgentDetailEditView. Entry is through onStringBind, which needs an attached view. An empty or
 * null agent number is rejected with a fixed message before loading starts. On success the detail
 * is handed over first and the indicator hidden afterwards; on error the order is reversed.
 */
package com.albeza.albeza_v2.bindcard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.SuperAgentDetailEditInfo2;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.GetAgentDetailEditModel2;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class GetAgentDetailEditPresenter extends BasePresenter<GetAgentDetailEditView>
        implements Callbacks.StringBindCallback {

    /**
     * Each request builds a new model tied to the given LifecycleOwner and stores it here.
     */
    private GetAgentDetailEditModel2 model;

    @Override
    public void onStringBind(@NonNull LifecycleOwner owner, @NonNull String agentNo) {
        if (!isViewAttached()) return;
        // null and "" both count as empty here, so neither one reaches the model.
        if (TextUtils.isEmpty(agentNo)) {
            view.showError("代理商编号为空");
            return;
        }
        view.showLoading();
        model = new GetAgentDetailEditModel2(owner);
        model.pick(agentNo, new BaseCallbacks.SimpleCallback<SuperAgentDetailEditInfo2>() {
            @Override
            public void onError(String tag, String msg) {
                view.hideLoading();
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, SuperAgentDetailEditInfo2 response) {
                // The detail goes to the view before hideLoading, the reverse of the error path.
                view.showAgentDetailEdit(response);
                view.hideLoading();
            }
        });
    }
}
