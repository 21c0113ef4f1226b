package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 版本检查结果: the newest release and its update type ("0" current, "1" may update, "2" must
 * update), with the fields AppUpdateHelper takes.
 */
public class CheckVersionInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String versionName;
        private int versionCode;
        private String updateType;
        private String downloadUrl;
        private String updateMessage;

        public String getVersionName() {
            return versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getUpdateType() {
            return updateType;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getUpdateMessage() {
            return updateMessage;
        }
    }
}
