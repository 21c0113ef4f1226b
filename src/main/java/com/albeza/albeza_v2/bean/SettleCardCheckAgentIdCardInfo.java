/*
 * Holds a reply's success flag, code and message, plus a nested DataBean with a single uploaded
 * field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The reply of settleCard/checkAgentIdCardImageInfo: whether the agent's ID card photos are uploaded ("true"/"false").
 */
public class SettleCardCheckAgentIdCardInfo implements Serializable {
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
     * This is null until set, so calling getData().getUploaded() on a reply without data throws.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean implements Serializable {
        /**
         * Kept as a String rather than a boolean, so a caller compares text. When absent it is
         * null, which equals neither value.
         */
        private String uploaded;

        public String getUploaded() {
            return uploaded;
        }

        public void setUploaded(String uploaded) {
            this.uploaded = uploaded;
        }
    }
}
