/*
 * Loads one page of BeltSettingInfo through GetAgentLowerLevelToBeSetListModel.list and gives it
 * to a BeltSettingView. Entry is through onInt with only a page number. No loading indicator is
 * used, and the page or the error message goes straight to the view.
 */
package com.albeza.albeza_v2.bindcard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.BeltSettingInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.agentlowerlevel.GetAgentLowerLevelToBeSetListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public final class GetAgentLowerLevelToBeSetListPresenter extends BasePresenter<BeltSettingView>
        implements Callbacks.IntCallback {

    /**
     * Each request builds a new model tied to the given LifecycleOwner and stores it here.
     */
    private GetAgentLowerLevelToBeSetListModel model;

    @Override
    public void onInt(@NonNull LifecycleOwner owner, @NonNull int pageNo) {
        if (!isViewAttached()) return;
        model = new GetAgentLowerLevelToBeSetListModel(owner);
        model.list(pageNo, new BaseCallbacks.SimpleCallback<BeltSettingInfo>() {
            @Override
            public void onError(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, BeltSettingInfo response) {
                view.showBeltSettingList(response);
            }
        });
    }
}
