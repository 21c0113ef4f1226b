/*
 * Holds one account transaction row as five strings that are filled through setters and read back
 * for display. Amounts and the time stay as text, so nothing here parses or checks them.
 */
package com.albeza.albeza_v2.model;

/**
 * One account transaction row: its time, the income, the balance, the usable balance and the
 * digest.
 */
public class AccountInfo {

    private String time;
    private String income;
    /**
     * Both balances are strings, so parse them before comparing or adding. As text, "9.00" sorts
     * after "10.00".
     */
    private String sum;
    private String useSum;
    private String digest;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getUseSum() {
        return useSum;
    }

    public void setUseSum(String useSum) {
        this.useSum = useSum;
    }

    public String getDigest() {
        return digest;
    }
}
