/*
 * A settlement card as a Serializable DataBean, with the account fields as Strings, two image URL
 * Strings and a selected flag, each declared next to its getter and setter. The outer class has no
 * fields and only namespaces DataBean.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * A settlement card of settleCard/getSettlementCardList; iconUrl, bgUrl and selected are filled on the app side.
 */
public class MyCardInfo implements Serializable {

    /**
     * Each field sits right above its accessors, and all can be changed through setters without
     * any checks.
     */
    public static class DataBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Field names are snake_case, so the accessors read getBank_name, getAccount_no and so on.
         */
        private String bank_name;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        private String bank_code;

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        private String account_name;

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        private String account_no;

        public String getAccount_no() {
            return account_no;
        }

        public void setAccount_no(String account_no) {
            this.account_no = account_no;
        }

        private String account_type;

        public String getAccount_type() {
            return account_type;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        /**
         * status is free text; nothing here limits it to a fixed set of values.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * iconUrl and bgUrl are plain Strings; an unset URL is null, so image loading must handle
         * that case.
         */
        private String iconUrl;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        private String bgUrl;

        public String getBgUrl() {
            return bgUrl;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        /**
         * selected is false by default, and each card holds its own flag; nothing in this class
         * makes selecting one card clear the others.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
