/*
 * Serializable holder of three int values, accountNo, safePassword and safephone, read and written
 * through plain getters and setters.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class TodoStatusInfo implements Serializable {
    /**
     * Primitive ints, so a field that was never set reads as 0 rather than null.
     */
    private int accountNo;
    private int safePassword;
    private int safephone;

    public int getAccountNo() {
        return accountNo;
    }

    public int getSafePassword() {
        return safePassword;
    }

    public int getSafephone() {
        return safephone;
    }

    public void setAccountNo(int accountNo) {
        this.accountNo = accountNo;
    }

    public void setSafePassword(int safePassword) {
        this.safePassword = safePassword;
    }

    public void setSafephone(int safephone) {
        this.safephone = safephone;
    }
}
