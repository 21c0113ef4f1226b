package com.albeza.rxhttp.base.view._tab;

import android.os.Bundle;

import com.albeza.rxhttp.annotation.BasePresenter;

/**
 * AbstractCommonTabLayout with one more hook, initDevices, called once the tabs are built (so it
 * may choose the tab shown, e.g. with setSelectDefaultIndex).
 */
public abstract class AbstractCommonTabLayout2<P extends BasePresenter> extends AbstractCommonTabLayout<P> {

    protected abstract void initDevices();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDevices();
    }
}
