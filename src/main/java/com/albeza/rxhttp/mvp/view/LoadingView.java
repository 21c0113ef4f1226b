/*
 * Callbacks a view offers for loading indicators, error messages and coded network errors.
 */
package com.albeza.rxhttp.mvp.view;

public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showNetworkError(int code, String msg);
}
