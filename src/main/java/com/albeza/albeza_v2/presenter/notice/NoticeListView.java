package com.albeza.albeza_v2.presenter.notice;

import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.rxhttp.mvp.view.LoadingView;

import java.util.List;

public interface NoticeListView extends LoadingView {

    /**
     * totalCount is the server's count of the notices before paging.
     */
    void showNotices(List<NoticeInfo.DataBean> notices, int totalCount);

}
