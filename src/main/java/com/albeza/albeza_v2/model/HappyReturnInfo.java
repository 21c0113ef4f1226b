/*
 * Holds one cash-back activity entry as text: three activity identifiers, a transaction amount and
 * four reward figures, each exposed through a plain getter and setter with no checks or
 * arithmetic.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 充值返现的信息
 */

public class HappyReturnInfo implements Serializable {

    /**
     * The three activity identifiers and transAmount have no initializer, so they stay null until
     * set.
     */
    private String activityTypeNo;  // 参加活动编号
    private String activityTypeName;// 参加活动名称
    private String activityCode;    // 参加活动唯一标识
    private String transAmount;     // 交易金额
    /**
     * These four amounts start as "0" rather than null, so a reader that parses them gets zero for
     * any value the source never supplied; a setter passing null or an empty string still
     * overwrites that default.
     */
    private String cashBackAmount = "0";    // 单笔充值返现金额
    private String taxRate = "0";           // 个税税率
    private String repeatRegisterAmount = "0";  //	单笔重复开户奖励金额
    private String repeatRegisterRatio = "0";   // 单笔开户奖励

    /**
     * With no toString override, printing an instance shows only the class name and hash code.
     */
    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public String getActivityTypeNo() {
        return activityTypeNo;
    }

    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public String getRepeatRegisterAmount() {
        return repeatRegisterAmount;
    }

    public String getRepeatRegisterRatio() {
        return repeatRegisterRatio;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public void setActivityTypeNo(String activityTypeNo) {
        this.activityTypeNo = activityTypeNo;
    }

    public void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public void setRepeatRegisterAmount(String repeatRegisterAmount) {
        this.repeatRegisterAmount = repeatRegisterAmount;
    }

    public void setRepeatRegisterRatio(String repeatRegisterRatio) {
        this.repeatRegisterRatio = repeatRegisterRatio;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}
