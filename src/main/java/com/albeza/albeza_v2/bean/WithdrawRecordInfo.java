/*
 * Holds withdrawal records in a nested DataBean made of an int total and a list of ListBean rows.
 * Each row has an account number and name, amount, status, creation time, reason, bank code and
 * icon URL. The outer class has no fields of its own, and every row field is a String with a
 * getter and setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of settleCard/queryWithdrawRecordList: the withdrawals with their account, amount, time and status.
 */
public class WithdrawRecordInfo implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * This count is separate from list.size(), and nothing here keeps the two in step, so
         * neither value can be inferred from the other.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * This is null until set rather than empty, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * One withdrawal row. Its field names are snake_case except iconUrl, and renaming a field
         * changes its name in the serialized form.
         */
        public static class ListBean implements Serializable {
            private String settle_account_no;

            public String getSettle_account_no() {
                return settle_account_no;
            }

            public void setSettle_account_no(String settle_account_no) {
                this.settle_account_no = settle_account_no;
            }

            private String settle_account_name;

            public String getSettle_account_name() {
                return settle_account_name;
            }

            public void setSettle_account_name(String settle_account_name) {
                this.settle_account_name = settle_account_name;
            }

            /**
             * The amount is a String, so it is shown as given and must be parsed before any
             * arithmetic.
             */
            private String settle_amount;

            public String getSettle_amount() {
                return settle_amount;
            }

            public void setSettle_amount(String settle_amount) {
                this.settle_amount = settle_amount;
            }

            /**
             * The status is a String, and no status values are defined here.
             */
            private String settle_status;

            public String getSettle_status() {
                return settle_status;
            }

            public void setSettle_status(String settle_status) {
                this.settle_status = settle_status;
            }

            private String create_time;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * reason, bank_code and iconUrl stay null when never set, so a row may lack any of
             * them.
             */
            private String reason;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            private String bank_code;

            public String getBank_code() {
                return bank_code;
            }

            public void setBank_code(String bank_code) {
                this.bank_code = bank_code;
            }

            private String iconUrl;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }
        }
    }
}
