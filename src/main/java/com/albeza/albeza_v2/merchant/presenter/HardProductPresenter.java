/*
 * Fetches hardware products for one agent number and sends them to the same AgentProductView that
 * AgentBusinessPresenter uses, with loading shown during the request.
 */
package com.albeza.albeza_v2.merchant.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.HardProductRsBean;
import com.albeza.albeza_v2.callback.Callbacks.StringRetryCallback;
import com.albeza.albeza_v2.mvp.model.merchant.HardProductQueryModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/*
 * 获取代理商硬件产品逻辑处理类
 */
public class HardProductPresenter extends BasePresenter<AgentProductView> implements StringRetryCallback {

    private HardProductQueryModel hardProductModel;

    /**
     * An empty or null agent_no yields an error and returns before showLoading, so no loading has
     * to be cleared on that path.
     */
    @Override
    public void onStringRetry(@NonNull LifecycleOwner owner, @NonNull String agent_no) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(agent_no)) {
            view.showError("当前代理商编号为空！");
            return;
        }
        view.showLoading();
        hardProductModel = new HardProductQueryModel(owner);
        hardProductModel.activate(agent_no, new SimpleCallback<List<HardProductRsBean.DataBean>>() {

            @Override
            public void onError(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<HardProductRsBean.DataBean> data) {
                view.hideLoading();
                // Only showHardProducts is called here, so the business product part of a shared
                // AgentProductView is left as it was.
                view.showHardProducts(data);
            }
        });
    }
}
