/*
 * Holds a reply's success flag, code and message, plus a nested DataBean with name, idCardNo,
 * fileName, validityPeriod and validityDate, all Strings with getters and setters.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The reply of upload/imageOcr: what the ID card photo reads (name and number on the portrait side, validity on the emblem side) and the stored file name.
 */
public class UploadImageOcrInfo implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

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
     * This is null until set, so check it before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static and Serializable on its own, so it is written along with the outer object when that
     * object is serialized.
     */
    public static class DataBean implements Serializable {
        /**
         * Values are kept as read, with no trimming or validation here, and any field the reply
         * leaves out stays null.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Kept as text, with no check of its length or format.
         */
        private String idCardNo;

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        private String fileName;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        /**
         * validityPeriod and validityDate are separate Strings. Nothing here derives one from the
         * other or checks their format.
         */
        private String validityPeriod;

        public String getValidityPeriod() {
            return validityPeriod;
        }

        public void setValidityPeriod(String validityPeriod) {
            this.validityPeriod = validityPeriod;
        }

        private String validityDate;

        public String getValidityDate() {
            return validityDate;
        }

        public void setValidityDate(String validityDate) {
            this.validityDate = validityDate;
        }
    }
}
