/*
 * Loads the team list for a screen: onError(owner) builds a TeamListModel bound to the owner, asks
 * it via print for a list of TeamListInfo.DataBean, and hands either the list to showTeamList or
 * the error message to showError on the attached TeamListView. No loading state is shown or
 * hidden.
 */
package com.albeza.albeza_v2.mvp.contract2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.TeamListInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.threedatas.TeamListModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class TeamListPresenter extends BasePresenter<TeamListView> implements Callbacks.ErrorCallback {

    private TeamListModel teamListModel;


    public TeamListPresenter() {
    }


    @Override
    public void onError(@NonNull LifecycleOwner owner) {
        // Returns before any request when no view is attached; the callbacks below use view
        // without checking again.
        if (!isViewAttached()) return;

        teamListModel = new TeamListModel(owner);
        teamListModel.print(new BaseCallbacks.SimpleCallback<List<TeamListInfo.DataBean>>() {

            @Override
            public void onError(String tag, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String tag, List<TeamListInfo.DataBean> obj) {
                view.showTeamList(obj);
            }
        });
    }
}
