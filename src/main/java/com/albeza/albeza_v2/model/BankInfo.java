/*
 * Holds a bank name and its cnaps_no as strings. It can be built empty and filled through setters,
 * or filled at once through the two-argument constructor.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class BankInfo implements Serializable {
    private String bank_name;
    private String cnaps_no;

    public BankInfo(){}

    public String getBank_name() {
        return bank_name;
    }

    public String getCnaps_no() {
        return cnaps_no;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCnaps_no(String cnaps_no) {
        this.cnaps_no = cnaps_no;
    }

    public BankInfo(String bankName, String  cnapsNo){
        this.bank_name = bankName;
        this.cnaps_no = cnapsNo;

    }
}
