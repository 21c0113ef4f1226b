/*
 * Gathers the fields of several activity kinds into one text-only record: shared activity
 * identifiers, cash-back figures, per-count rewards with their repeat-account variants and
 * deductions, and a reward rate. Every field starts as an empty string, so a getter returns ""
 * rather than null for anything never set, unless a setter was called with null. Nothing inside
 * the class ties a group to an activity kind, and no value is checked or computed. toString prints
 * all nineteen fields.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 简单的开通活动的实体信息，将全部的字段添加进来
 */

public class NewHappyJoyInfo implements Serializable {

    // 共用的
    private String activityTypeNo = "";  // 参加活动编号
    private String activityTypeName = "";// 参加活动名称
    private String activityCode = "";    // 参加活动唯一标识

    // 充值返现的独有数据
    private String transAmount = "";       // 交易金额
    /**
     * The cash-back fields match HappyReturnInfo by name, but start as "" where that class starts
     * its amounts at "0"; code copying between the two and parsing numbers must handle the empty
     * string.
     */
    private String cashBackAmount = "";    // 单笔充值返现金额
    private String taxRate = "";           // 个税税率
    private String repeatRegisterAmount = "";  //	单笔重复开户奖励金额
    private String repeatRegisterRatio = "";   // 单笔开户奖励

    // 刷卡送
    private String oneRewardAmount = "";// 1台奖励
    /**
     * The rewards are indexed by count from one to four through separate fields rather than an
     * array, so a lookup by count needs its own switch or chain of getters; nothing here covers a
     * count above four.
     */
    private String twoRewardAmount = "";// 2台奖励
    private String threeRewardAmount = "";// 3台奖励
    private String fourRewardAmount = "";// 4台奖励
    /**
     * Each repeat-account reward pairs with the plain reward of the same count, e.g.
     * twoRepeatRewardAmount alongside twoRewardAmount.
     */
    private String oneRepeatRewardAmount = "";// 1台重复开户奖励
    private String twoRepeatRewardAmount = "";// 2台重复开户奖励
    private String threeRepeatRewardAmount = "";// 3台重复开户奖励
    private String fourRepeatRewardAmount = "";// 4台重复开户奖励
    /**
     * Both deductions are stored as given; the class applies neither to any reward.
     */
    private String deductionAmount = "";// 临时奖励扣除
    private String repeatDeductionAmount = "";// 重复开户扣除

    // 个人分润
    private String rewardRate = "";

    /**
     * Accessors are ordered alphabetically rather than by field group; each is a plain read or
     * write with no conversion.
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

    public String getDeductionAmount() {
        return deductionAmount;
    }

    public String getFourRepeatRewardAmount() {
        return fourRepeatRewardAmount;
    }

    public String getFourRewardAmount() {
        return fourRewardAmount;
    }

    public String getOneRepeatRewardAmount() {
        return oneRepeatRewardAmount;
    }

    public String getOneRewardAmount() {
        return oneRewardAmount;
    }

    public String getRepeatDeductionAmount() {
        return repeatDeductionAmount;
    }

    public String getRepeatRegisterAmount() {
        return repeatRegisterAmount;
    }

    public String getRepeatRegisterRatio() {
        return repeatRegisterRatio;
    }

    /**
     * rewardRate is the only field of the profit-share group and, like the rest, reads "" until
     * set.
     */
    public String getRewardRate() {
        return rewardRate;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getThreeRepeatRewardAmount() {
        return threeRepeatRewardAmount;
    }

    public String getThreeRewardAmount() {
        return threeRewardAmount;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getTwoRepeatRewardAmount() {
        return twoRepeatRewardAmount;
    }

    public String getTwoRewardAmount() {
        return twoRewardAmount;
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

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public void setFourRepeatRewardAmount(String fourRepeatRewardAmount) {
        this.fourRepeatRewardAmount = fourRepeatRewardAmount;
    }

    public void setFourRewardAmount(String fourRewardAmount) {
        this.fourRewardAmount = fourRewardAmount;
    }

    public void setOneRepeatRewardAmount(String oneRepeatRewardAmount) {
        this.oneRepeatRewardAmount = oneRepeatRewardAmount;
    }

    public void setOneRewardAmount(String oneRewardAmount) {
        this.oneRewardAmount = oneRewardAmount;
    }

    public void setRepeatDeductionAmount(String repeatDeductionAmount) {
        this.repeatDeductionAmount = repeatDeductionAmount;
    }

    public void setRepeatRegisterAmount(String repeatRegisterAmount) {
        this.repeatRegisterAmount = repeatRegisterAmount;
    }

    public void setRepeatRegisterRatio(String repeatRegisterRatio) {
        this.repeatRegisterRatio = repeatRegisterRatio;
    }

    public void setRewardRate(String rewardRate) {
        this.rewardRate = rewardRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setThreeRepeatRewardAmount(String threeRepeatRewardAmount) {
        this.threeRepeatRewardAmount = threeRepeatRewardAmount;
    }

    public void setThreeRewardAmount(String threeRewardAmount) {
        this.threeRewardAmount = threeRewardAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTwoRepeatRewardAmount(String twoRepeatRewardAmount) {
        this.twoRepeatRewardAmount = twoRepeatRewardAmount;
    }

    public void setTwoRewardAmount(String twoRewardAmount) {
        this.twoRewardAmount = twoRewardAmount;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, each quoted, so an unset field shows as '' while
        // a null passed to a setter shows as 'null'.
        return "NewHappyJoyInfo{" +
                "activityTypeNo='" + activityTypeNo + '\'' +
                ", activityTypeName='" + activityTypeName + '\'' +
                ", activityCode='" + activityCode + '\'' +
                ", transAmount='" + transAmount + '\'' +
                ", cashBackAmount='" + cashBackAmount + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", repeatRegisterAmount='" + repeatRegisterAmount + '\'' +
                ", repeatRegisterRatio='" + repeatRegisterRatio + '\'' +
                ", oneRewardAmount='" + oneRewardAmount + '\'' +
                ", twoRewardAmount='" + twoRewardAmount + '\'' +
                ", threeRewardAmount='" + threeRewardAmount + '\'' +
                ", fourRewardAmount='" + fourRewardAmount + '\'' +
                ", oneRepeatRewardAmount='" + oneRepeatRewardAmount + '\'' +
                ", twoRepeatRewardAmount='" + twoRepeatRewardAmount + '\'' +
                ", threeRepeatRewardAmount='" + threeRepeatRewardAmount + '\'' +
                ", fourRepeatRewardAmount='" + fourRepeatRewardAmount + '\'' +
                ", deductionAmount='" + deductionAmount + '\'' +
                ", repeatDeductionAmount='" + repeatDeductionAmount + '\'' +
                ", rewardRate='" + rewardRate + '\'' +
                '}';
    }
}
