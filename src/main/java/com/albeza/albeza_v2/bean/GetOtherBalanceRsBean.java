/*
 * A nested DataBean carries three strings with getters and setters: an amount, its display text
 * and a show flag.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The adjustment account of profit/getOtherBalance: its total, its title and whether it shows ("1").
 */
public class GetOtherBalanceRsBean implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * The amount stays a string, so callers must parse it before doing any arithmetic.
         */
        private String adjust_account;

        public String getAdjust_account() {
            return adjust_account;
        }

        public void setAdjust_account(String adjust_account) {
            this.adjust_account = adjust_account;
        }

        private String adjust_account_content;

        public String getAdjust_account_content() {
            return adjust_account_content;
        }

        public void setAdjust_account_content(String adjust_account_content) {
            this.adjust_account_content = adjust_account_content;
        }

        /**
         * A string flag, not a boolean. When absent it is null, so a comparison must not call a
         * method on it directly.
         */
        private String adjust_account_isShow;

        public String getAdjust_account_isShow() {
            return adjust_account_isShow;
        }

        public void setAdjust_account_isShow(String adjust_account_isShow) {
            this.adjust_account_isShow = adjust_account_isShow;
        }
    }
}
