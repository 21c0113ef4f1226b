/*
 * View contract that receives the RegisterWhiteBeanInfo list from GetRegisterWhitePresenter.
 */
package com.albeza.albeza_v2.presenter.registerwhite;

import com.albeza.albeza_v2.bean.RegisterWhiteBeanInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface RegisterWhiteView extends LoadingView {
    void showRegisterWhite(List<RegisterWhiteBeanInfo> registerWhites);
}
