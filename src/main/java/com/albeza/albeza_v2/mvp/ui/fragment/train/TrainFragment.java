package com.albeza.albeza_v2.mvp.ui.fragment.train;

import android.webkit.WebView;

import com.albeza.albeza_v2.mvp.ui.act.home.LearningWebviewAct;
import com.albeza.albeza_v2_kqb.R;
import com.albeza.rxhttp.base.act.BaseWebViewFragment;

/**
 * 培训: the main screen's third tab (RxMainActivity). It shows the training page (专业规范学习)
 * for the signed-in user, at the address LearningWebviewAct builds.
 */
public class TrainFragment extends BaseWebViewFragment {

    public static TrainFragment newInstance() {
        return new TrainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    protected WebView getWebView() {
        return rootView.findViewById(R.id.web_train);
    }

    @Override
    protected void initData() {
        setUp();
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().getSettings().setDomStorageEnabled(true);//h5使用localstorage时用
        getWebView().loadUrl(LearningWebviewAct.homeUrl(context));
    }
}
