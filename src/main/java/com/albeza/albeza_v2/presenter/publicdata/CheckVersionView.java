/*
 * View contract that receives the version data bean from a successful check.
 */
package com.albeza.albeza_v2.presenter.publicdata;

import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

public  interface CheckVersionView extends LoadingView {

    /**
     * 版本数据
     *
     */
    void showVersion(CheckVersionInfo.DataBean response);

}
