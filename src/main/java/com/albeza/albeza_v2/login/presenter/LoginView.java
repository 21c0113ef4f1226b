/*
 * Receives the text LoginPresenter builds after a successful login.
 */
package com.albeza.albeza_v2.login.presenter;

import com.albeza.rxhttp.mvp.view.LoadingView;

/*
 * 登录视图接口类
 */
public interface LoginView extends LoadingView {

    void showLoginResult(String result);
}
