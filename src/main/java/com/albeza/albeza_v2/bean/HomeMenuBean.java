/*
 * Describes one menu button in a nested DataBean: a name, an icon URL string, a link string and a
 * status, each with a getter and a setter. Neither class is Serializable.
 */
package com.albeza.albeza_v2.bean;

public class HomeMenuBean {

    public static class DataBean {

        private String btnName;
        private String btnIconUrl;
        private String btnLink;
        /**
         * Raw status text; no values are interpreted here, so any meaning is left to callers.
         */
        private String status;

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getBtnIconUrl() {
            return btnIconUrl;
        }

        public void setBtnIconUrl(String btnIconUrl) {
            this.btnIconUrl = btnIconUrl;
        }

        public String getBtnLink() {
            return btnLink;
        }

        public void setBtnLink(String btnLink) {
            this.btnLink = btnLink;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
