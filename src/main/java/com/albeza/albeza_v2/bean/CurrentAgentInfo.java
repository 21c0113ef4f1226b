package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The agent of agentLowerLevel/getBindingSettlementCardBeforeData: the account name, number and ID card a new settlement card is bound for.
 */
public class CurrentAgentInfo implements Serializable {
    private String agentNo;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    private String idCardNo;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
