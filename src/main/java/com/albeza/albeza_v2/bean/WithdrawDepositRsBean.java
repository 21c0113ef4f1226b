/*
 * Holds a reply's success flag, code and message, plus an optional DataBean with an agreement
 * name, an agreement URL and acqName.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The reply of profit/withdrawDeposit: code 200 done, code 201 with data an agreement to sign first.
 */
public class WithdrawDepositRsBean implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Defaults to 0 until set. The class itself attaches no meaning to any code value.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is null unless set, so check it before reading the agreement fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * agreementName and agreementUrl describe one agreement, and acqName is a third String kept
     * beside them.
     */
    public static class DataBean implements Serializable {
        private String agreementName;

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        /**
         * Held as given and not checked as a URL here.
         */
        private String agreementUrl;

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        private String acqName;

        public String getAcqName() {
            return acqName;
        }

        public void setAcqName(String acqName) {
            this.acqName = acqName;
        }
    }
}
