/*
 * Runs a login request from a username and password and reports the outcome to LoginView, with
 * showLoading before the request and hideLoading in both result handlers.
 */
package com.albeza.albeza_v2.login.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.callback.Callbacks.PairCancelCallback;
import com.albeza.albeza_v2.mvp.model.login.LoginModel;
import com.albeza.rxhttp.base.BaseCallbacks.SimpleCallback;
import com.albeza.rxhttp.annotation.BasePresenter;

/*
 * 登录逻辑处理类
 */
public final class LoginPresenter extends BasePresenter<LoginView> implements PairCancelCallback {

    private LoginModel loginModel;

    /**
     * Loading is shown before the model call and hidden first in each handler, so the indicator
     * clears on success and on failure. Credentials are not checked for emptiness here.
     */
    @Override
    public void onPairCancel(@NonNull LifecycleOwner owner, @NonNull String username, @NonNull String password) {
        if (!isViewAttached()) return;
        view.showLoading();
        loginModel = new LoginModel(owner);
        loginModel.merge(username, password, new SimpleCallback<LoginInfo.DataBean>() {
            @Override
            public void onError(String tag, String message) {
                view.hideLoading();
                view.showError(message);
            }

            @Override
            public void onSuccess(String tag, LoginInfo.DataBean data) {
                view.hideLoading();
                // The shown text is the fixed prefix plus data.toString(); when data is null only
                // the loading is hidden and no result appears.
                if (data != null) view.showLoginResult("登录成功:" + data.toString());
            }
        });
    }
}
