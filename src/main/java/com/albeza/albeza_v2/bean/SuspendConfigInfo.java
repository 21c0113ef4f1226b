package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 悬浮窗配置: the main screen's floating customer-service button (status "1" shows it, with its
 * image and the page it opens).
 */
public class SuspendConfigInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String status;
        private String suspendImgUrl;
        private String linkUrl;

        public String getStatus() {
            return status;
        }

        public String getSuspendImgUrl() {
            return suspendImgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
