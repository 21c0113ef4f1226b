/*
 * Binds a new settlement card from a parameter map: onMapNotify shows loading, creates a
 * BindNewSettleCardModel for the owner and passes the map unchanged to updateMap. Each outcome
 * hides loading first, then the returned string goes to showBindResult or the error message to
 * showError.
 */
package com.albeza.albeza_v2.withdraw.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.callback.Callbacks;
import com.albeza.albeza_v2.mvp.model.withdraw.BindNewSettleCardModel;
import com.albeza.rxhttp.base.BaseCallbacks;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.Map;

public class BindNewSettleCardPresenter extends BasePresenter<BindNewSettleCardView> implements Callbacks.MapNotifyCallback {

    private BindNewSettleCardModel bindNewSettleCardModel;

    public BindNewSettleCardPresenter() {
    }

    @Override
    public void onMapNotify(@NonNull LifecycleOwner owner, Map<String, Object> mParams) {
        if (!isViewAttached()) return;

        view.showLoading();

        bindNewSettleCardModel = new BindNewSettleCardModel(owner);
        // The presenter adds nothing to the map, so every field the request needs must be put in
        // by the caller before this call.
        bindNewSettleCardModel.updateMap(mParams,
                new BaseCallbacks.SimpleCallback<String>() {

                    @Override
                    public void onError(String tag, String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(String tag, String stringBean) {
                        view.hideLoading();
                        view.showBindResult(stringBean);
                    }
                });

    }
}
