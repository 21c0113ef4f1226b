/*
 * Requests AgentCourseInfoDialog data through AgentCourseDialogModel.verify with an agent number
 * and agent node, then shows it on an AgentCourseDialogView. Entry is through onPairSave, which
 * needs an attached view. No loading indicator is used, so the dialog data or the error message
 * goes straight to the view.
 */
package com.albeza.albeza_v2.presenter.agentcourse;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentCourseInfoDialog;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentcourse.AgentCourseDialogModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import org.jetbrains.annotations.NotNull;

public final class AgentCourseDialogPresenter extends BasePresenter<AgentCourseDialogView>
        implements Callbacks.PairSaveCallback {

    /**
     * Each call builds a new model tied to the LifecycleOwner it was given and stores it here.
     */
    private AgentCourseDialogModel model;

    @Override
    public void onPairSave(@NonNull LifecycleOwner owner, @NotNull String agentNo, @NotNull String agentNode) {
        if (!isViewAttached()) return;
        model = new AgentCourseDialogModel(owner);
        model.verify(agentNo, agentNode, new BaseCallbacks.SimpleCallback<AgentCourseInfoDialog>() {
            @Override
            public void onError(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, AgentCourseInfoDialog response) {
                view.showAgentCourseDialog(response);
            }
        });
    }
}
