package com.albeza.albeza_v2.presenter.notice;

import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface NoticeListView extends LoadingView {

    /**
     * msgType is the type the page was requested with.
     */
    void showNotices(List<NoticeInfo.DataBean> notices, int msgType);

}
