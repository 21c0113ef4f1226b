package com.albeza.albeza_v2.mvp.ui.fragment.train;

import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.activity.BaseFragment;

/**
 * 培训: the main screen's third tab (RxMainActivity). Its plainest form: the tab's page with its
 * title; it loads nothing.
 */
public class TrainFragment extends BaseFragment {

    public static TrainFragment newInstance() {
        return new TrainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    protected void initData() {
    }
}
