/*
 * Carries a list of notice entries and an int count, exposed through getters only, so calling code
 * cannot set either one. If never filled, they stay null and 0.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公告/消息列表: data 为本页的消息, count 为总页数
 */
public class NoticeInfo implements Serializable {

    private List<DataBean> data;
    private int count;

    public List<DataBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    /**
     * One notice, with its id, title, text, link, image, issue time and display fields, all
     * read-only here.
     */
    public static class DataBean implements Serializable {
        private String nt_id;
        private String title;
        private String content;
        private String link;
        private String message_img;
        private String issued_time;
        /**
         * strong is an int while show_status and notice_type are Strings. Nothing in this class
         * interprets any of them.
         */
        private int strong;
        private String show_status;
        private String notice_type;

        public String getNt_id() {
            return nt_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getMessage_img() {
            return message_img;
        }

        public String getIssued_time() {
            return issued_time;
        }

        public int getStrong() {
            return strong;
        }

        public String getShow_status() {
            return show_status;
        }

        public String getNotice_type() {
            return notice_type;
        }
    }
}
