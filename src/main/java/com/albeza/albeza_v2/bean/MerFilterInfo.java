/*
 * Minimal merchant entry made of a number and a name, nested in an empty outer class.
 */
package com.albeza.albeza_v2.bean;

public class MerFilterInfo {

    public static class DataBean {

        /**
         * Field names use snake_case, and the getters and setters follow them as getMerchant_no
         * and setMerchant_name, so calls must use those exact names.
         */
        private String merchant_no;
        private String merchant_name;

        public String getMerchant_no() {
            return merchant_no;
        }

        public void setMerchant_no(String merchant_no) {
            this.merchant_no = merchant_no;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }
    }
}
