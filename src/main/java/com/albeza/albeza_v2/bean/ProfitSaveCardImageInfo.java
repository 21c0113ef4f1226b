/*
 * Holds a reply's success flag, int code and message, each with its own getter and setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The reply of profit/saveCardImageInfo: whether the ID card photos were saved.
 */
public class ProfitSaveCardImageInfo implements Serializable {
    /**
     * Defaults to false, so a reply that was never filled reads as not saved. The code likewise
     * defaults to 0.
     */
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
}
