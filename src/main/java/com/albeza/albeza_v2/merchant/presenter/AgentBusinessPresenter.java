/*
 * Fetches the business products for one agent number and pushes the list to an AgentProductView,
 * wrapping the request in showLoading and hideLoading.
 */
package com.albeza.albeza_v2.merchant.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.AgentBusinessRsBean;
import com.albeza.albeza_v2.callback.Callbacks.StringCancelCallback;
import com.albeza.albeza_v2.mvp.model.merchant.AddRequireQueryFilterModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

import java.util.List;

/*
 * 获取代理商业务产品逻辑处理类
 */
public class AgentBusinessPresenter extends BasePresenter<AgentProductView> implements StringCancelCallback {

    private AddRequireQueryFilterModel filterModel;

    @Override
    public void onStringCancel(@NonNull LifecycleOwner owner, @NonNull String agent_no) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(agent_no)) {
            view.showError("当前代理商编号为空！");
            return;
        }
        // Loading starts only after validation, so every path that shows it also hides it in one
        // of the two handlers.
        view.showLoading();
        filterModel = new AddRequireQueryFilterModel(owner);
        filterModel.enable(agent_no, new SimpleCallback<List<AgentBusinessRsBean.DataBean>>() {
            @Override
            public void onError(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, List<AgentBusinessRsBean.DataBean> data) {
                view.hideLoading();
                // The list goes to showAgentBusiness unchecked, leaving a null or empty result to
                // the view.
                view.showAgentBusiness(data);
            }
        });
    }
}
