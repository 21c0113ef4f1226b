/*
 * Holds five string values for one transaction, set and read through plain accessors, with a
 * toString that lists them all.
 */
package com.albeza.albeza_v2.model;

/**
 * Unlike the other holders in this package, this class does not implement Serializable, so Java
 * serialization of an instance fails. All fields start null.
 */
public class TransactionInfo {

    /**
     * 交易金额
     */

    private String transactionAmount;
    /**
     * 交易手机号
     */

    private String transactionPhone;
    /**
     * 交易时间
     */
    private String transactionTime;
    /**
     * 交易收益
     */
    private String transactionInCome;
    /**
     * 交易状态
     */
    private String transactionState;

    public String getTransactionAmount() {
        return this.transactionAmount;
    }

    public String getTransactionInCome() {
        return this.transactionInCome;
    }

    public String getTransactionPhone() {
        return this.transactionPhone;
    }

    public String getTransactionState() {
        return this.transactionState;
    }

    public String getTransactionTime() {
        return this.transactionTime;
    }

    /**
     * Amount and income are text, and no parsing, rounding or sign check happens when they are
     * set.
     */
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionInCome(String transactionInCome) {
        this.transactionInCome = transactionInCome;
    }

    public void setTransactionPhone(String transactionPhone) {
        this.transactionPhone = transactionPhone;
    }

    public void setTransactionState(String transactionState) {
        this.transactionState = transactionState;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    @Override
    public String toString() {
        // Fields that were never set print as 'null' inside the quotes.
        return "TransactionInfo{" +
                "transactionAmount='" + transactionAmount + '\'' +
                ", transactionPhone='" + transactionPhone + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", transactionInCome='" + transactionInCome + '\'' +
                ", transactionState='" + transactionState + '\'' +
                '}';
    }
}
