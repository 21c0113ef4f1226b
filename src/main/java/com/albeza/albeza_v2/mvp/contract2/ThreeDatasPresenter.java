/*
 * Loads the summary data for an agent and team: onPairRefresh creates a ThreeDatasModel for the
 * owner and calls batch, delivering a single ThreeDatasInfo.DataBean to showThreeDatas or the
 * error message to showError.
 */
package com.albeza.albeza_v2.mvp.contract2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.threedatas.ThreeDatasModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

public class ThreeDatasPresenter extends BasePresenter<ThreeDatasView> implements Callbacks.PairRefreshCallback {

    private ThreeDatasModel threeDatasModel;

    public ThreeDatasPresenter() {
    }

    @Override
    public void onPairRefresh(@NonNull LifecycleOwner owner, String agentNo, String teamId) {
        if (!isViewAttached()) return;

        threeDatasModel = new ThreeDatasModel(owner);
        // The model receives teamId first and agentNo second, the reverse of this method's
        // parameter order, so keep that order in mind when changing either signature.
        threeDatasModel.batch(teamId, agentNo,
                new BaseCallbacks.SimpleCallback<ThreeDatasInfo.DataBean>() {

                    @Override
                    public void onError(String tag, String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, ThreeDatasInfo.DataBean obj) {
                        view.showThreeDatas(obj);
                    }
                });
    }
}
