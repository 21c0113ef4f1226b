/*
 * Describes one banner in a nested DataBean: a name, an attachment string and a link string, with
 * plain getters and setters. The outer class has no fields, and neither class is Serializable,
 * unlike most sibling beans.
 */
package com.albeza.albeza_v2.bean;

public class BannerInfo {

    /**
     * All fields start null, and nothing checks that the attachment or the link is present.
     */
    public static class DataBean {

        private String banner_name;
        private String banner_attachment;
        private String banner_link;

        public String getBanner_name() {
            return banner_name;
        }

        public void setBanner_name(String banner_name) {
            this.banner_name = banner_name;
        }

        public String getBanner_attachment() {
            return banner_attachment;
        }

        public void setBanner_attachment(String banner_attachment) {
            this.banner_attachment = banner_attachment;
        }

        public String getBanner_link() {
            return banner_link;
        }

        public void setBanner_link(String banner_link) {
            this.banner_link = banner_link;
        }
    }
}
