/*
 * Holds a withdrawal account's balances together with its fee settings as a plain serializable
 * bean: amounts, frozen and pending amounts, a rate type, the values named rate, singleNumAmount,
 * capping and safeLine, four tiered rate and max pairs, and the name and link of an agreement.
 * Every field starts as null and is reached only through its own getter and setter pair. No method
 * here checks, derives or combines values, so any fee arithmetic or tier selection is done by
 * whoever reads the bean.
 */
package com.albeza.albeza_v2.model;

import java.math.BigDecimal;

import java.io.Serializable;

/**
 * 提现账户余额与手续费规则(费率类型 1-5, 阶梯费率)
 */
public class WithdrawCashInfo implements Serializable {

    /**
     * The bean never rescales what it is given, so callers comparing amounts should use compareTo
     * rather than equals; BigDecimal.equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal avaliBalance;
    private BigDecimal freeze_amount;
    private BigDecimal pre_freeze_amount;
    private BigDecimal pre_adjust_account;
    /**
     * A String flag rather than a boolean, so callers must compare its text and handle null when
     * it was never set.
     */
    private String pre_adjust_account_isShow;
    /**
     * Unlike the other amount fields this one is a String, so any arithmetic on it needs a parse
     * step that copes with null or non-numeric text.
     */
    private String retain_amount;
    private String default_status;
    /**
     * A String, so a check against a type code has to compare text, for example
     * "1".equals(rateType); using == on strings compares references and can fail even when the
     * text matches.
     */
    private String rateType;
    private BigDecimal rate;
    private BigDecimal singleNumAmount;
    private BigDecimal capping;
    private BigDecimal safeLine;
    /**
     * The tier fields come in four rate and max pairs. Nothing here keeps the maxima in increasing
     * order or requires a pair to be filled, so code walking the tiers must handle a null max or a
     * null rate.
     */
    private BigDecimal ladder1Rate;
    private BigDecimal ladder1Max;
    private BigDecimal ladder2Rate;
    private BigDecimal ladder2Max;
    private BigDecimal ladder3Rate;
    private BigDecimal ladder3Max;
    private BigDecimal ladder4Rate;
    private BigDecimal ladder4Max;
    /**
     * Stored as given and only paired with agreementUrl by convention; neither field is checked
     * against the other.
     */
    private String agreementName;
    private String agreementUrl;
    private String acqName;

    /**
     * Getters hand back the stored reference, and setters keep whatever reference they receive.
     * BigDecimal is immutable, so a returned amount cannot be altered through it.
     */
    public BigDecimal getAvaliBalance() {
        return avaliBalance;
    }

    public void setAvaliBalance(BigDecimal avaliBalance) {
        this.avaliBalance = avaliBalance;
    }

    public BigDecimal getFreeze_amount() {
        return freeze_amount;
    }

    public void setFreeze_amount(BigDecimal freeze_amount) {
        this.freeze_amount = freeze_amount;
    }

    public BigDecimal getPre_freeze_amount() {
        return pre_freeze_amount;
    }

    public void setPre_freeze_amount(BigDecimal pre_freeze_amount) {
        this.pre_freeze_amount = pre_freeze_amount;
    }

    public BigDecimal getPre_adjust_account() {
        return pre_adjust_account;
    }

    public void setPre_adjust_account(BigDecimal pre_adjust_account) {
        this.pre_adjust_account = pre_adjust_account;
    }

    public String getPre_adjust_account_isShow() {
        return pre_adjust_account_isShow;
    }

    public void setPre_adjust_account_isShow(String pre_adjust_account_isShow) {
        this.pre_adjust_account_isShow = pre_adjust_account_isShow;
    }

    public String getRetain_amount() {
        return retain_amount;
    }

    public void setRetain_amount(String retain_amount) {
        this.retain_amount = retain_amount;
    }

    public String getDefault_status() {
        return default_status;
    }

    public void setDefault_status(String default_status) {
        this.default_status = default_status;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getSingleNumAmount() {
        return singleNumAmount;
    }

    public void setSingleNumAmount(BigDecimal singleNumAmount) {
        this.singleNumAmount = singleNumAmount;
    }

    public BigDecimal getCapping() {
        return capping;
    }

    public void setCapping(BigDecimal capping) {
        this.capping = capping;
    }

    public BigDecimal getSafeLine() {
        return safeLine;
    }

    public void setSafeLine(BigDecimal safeLine) {
        this.safeLine = safeLine;
    }

    public BigDecimal getLadder1Rate() {
        return ladder1Rate;
    }

    public void setLadder1Rate(BigDecimal ladder1Rate) {
        this.ladder1Rate = ladder1Rate;
    }

    public BigDecimal getLadder1Max() {
        return ladder1Max;
    }

    public void setLadder1Max(BigDecimal ladder1Max) {
        this.ladder1Max = ladder1Max;
    }

    public BigDecimal getLadder2Rate() {
        return ladder2Rate;
    }

    public void setLadder2Rate(BigDecimal ladder2Rate) {
        this.ladder2Rate = ladder2Rate;
    }

    public BigDecimal getLadder2Max() {
        return ladder2Max;
    }

    public void setLadder2Max(BigDecimal ladder2Max) {
        this.ladder2Max = ladder2Max;
    }

    public BigDecimal getLadder3Rate() {
        return ladder3Rate;
    }

    public void setLadder3Rate(BigDecimal ladder3Rate) {
        this.ladder3Rate = ladder3Rate;
    }

    public BigDecimal getLadder3Max() {
        return ladder3Max;
    }

    public void setLadder3Max(BigDecimal ladder3Max) {
        this.ladder3Max = ladder3Max;
    }

    public BigDecimal getLadder4Rate() {
        return ladder4Rate;
    }

    public void setLadder4Rate(BigDecimal ladder4Rate) {
        this.ladder4Rate = ladder4Rate;
    }

    public BigDecimal getLadder4Max() {
        return ladder4Max;
    }

    public void setLadder4Max(BigDecimal ladder4Max) {
        this.ladder4Max = ladder4Max;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getAcqName() {
        return acqName;
    }

    public void setAcqName(String acqName) {
        this.acqName = acqName;
    }
}
