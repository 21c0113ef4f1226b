/*
 * Queries activity data counts for a scope, agent number, start time and end time, then passes the
 * list or the error message to the view. It neither shows nor hides a loading indicator, so the
 * view gets only the data or the error.
 */
package com.albeza.albeza_v2.mvp.contract.actdata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ActivityDataCountQueryInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.data.ActivityDataCountQueryModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

public class ActivityDataCountPresenter extends BasePresenter<ActivityDataCountView> implements Callbacks.QuadStringActionCallback {

    private ActivityDataCountQueryModel activityDataCountModel;

    @Override
    public void onQuadStringAction(LifecycleOwner o, String queryScope, @NonNull String agentNo, @NonNull String startTime, @NonNull String endTime) {

        if (!isViewAttached()) return;

        activityDataCountModel = new ActivityDataCountQueryModel(o);
        activityDataCountModel.transmit(queryScope, agentNo, startTime, endTime, new BaseCallbacks.SimpleCallback<List<ActivityDataCountQueryInfo>>() {
            @Override
            public void onError(String apiName, String msg) {
                view.showError(msg);
            }

            @Override
            public void onSuccess(String apiName, List<ActivityDataCountQueryInfo> response) {
                view.showActivityDataCount(response);
            }
        });
    }
}
