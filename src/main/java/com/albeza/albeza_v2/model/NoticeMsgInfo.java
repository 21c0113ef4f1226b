/*
 * Adapts a notice given as four strings to the NoticeInfo.DataBean getters. The constructor fixes
 * the final fields and the overrides return them, with time answering getIssued_time and newsId
 * answering getNt_id. Code that reads a DataBean therefore gets these values without knowing the
 * subclass.
 */
package com.albeza.albeza_v2.model;

import com.albeza.albeza_v2.bean.NoticeInfo;

/**
 * 未读公告(标题, 内容, 时间, 公告号); 作为 NoticeInfo.DataBean 交给 PopupNoticeInfoDialogAct 显示
 */
public class NoticeMsgInfo extends NoticeInfo.DataBean {
    private final String title;
    private final String content;
    private final String time;
    private final String newsId;

    public NoticeMsgInfo(String title, String content, String time, String newsId) {
        this.title = title;
        this.content = content;
        this.time = time;
        this.newsId = newsId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getIssued_time() {
        return time;
    }

    @Override
    public String getNt_id() {
        return newsId;
    }
}
