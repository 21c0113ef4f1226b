/*
 * Wraps one agreement entry in a nested DataBean; the outer class has no fields of its own.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * An agreement of profit/agreementSignList: its name and the address of its text.
 */
public class AgreementSignListRsBean implements Serializable {

    /**
     * Both fields are changeable through setters and start null, so a display must handle a
     * missing name or URL.
     */
    public static class DataBean implements Serializable {
        private String agreementName;

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        private String agreementUrl;

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }
    }
}
