/*
 * Plain bean for one profit entry with ten fields, nine strings and one boolean, filled only
 * through setters because the class has only the default constructor. percent and profit are kept
 * as text, so any parsing or arithmetic happens outside this class. toString prints all ten
 * fields.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class AgentProfitInfo implements Serializable {
    private String bpName;
    private String bpId;
    private String bpType;
    private String remark;
    /**
     * isApply starts as false. Its accessors are isApply() and setApply(boolean), which follow the
     * JavaBeans rule for boolean properties, so tools that derive property names from accessors
     * see a property called apply, not isApply.
     */
    private boolean isApply;
    private String profitType;
    private String percent;
    private String profit;
    /**
     * allowIndividualApply is a String, not a boolean, so any text the caller stores is kept
     * exactly as given and nothing here interprets it.
     */
    private String allowIndividualApply;
    private String groupNo;

    public String getAllowIndividualApply() {
        return allowIndividualApply;
    }

    public String getBpId() {
        return bpId;
    }

    public String getBpName() {
        return bpName;
    }

    public String getBpType() {
        return bpType;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getPercent() {
        return percent;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitType() {
        return profitType;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setAllowIndividualApply(String allowIndividualApply) {
        this.allowIndividualApply = allowIndividualApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public void setBpType(String bpType) {
        this.bpType = bpType;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * String values are wrapped in single quotes and a null prints as null inside them, while
     * isApply prints as a bare true or false.
     */
    @Override
    public String toString() {
        return "AgentProfitInfo{" +
                "bpName='" + bpName + '\'' +
                ", bpId='" + bpId + '\'' +
                ", bpType='" + bpType + '\'' +
                ", remark='" + remark + '\'' +
                ", isApply=" + isApply +
                ", profitType='" + profitType + '\'' +
                ", percent='" + percent + '\'' +
                ", profit='" + profit + '\'' +
                ", allowIndividualApply='" + allowIndividualApply + '\'' +
                ", groupNo='" + groupNo + '\'' +
                '}';
    }
}
