/*
 * Holds one fee-rate record for a product, card type and service period, all as text: identifiers,
 * a rate type, several rate figures, a capping amount, four ldr rate/max pairs and a review-status
 * marker. The no-argument constructor leaves every field null for setter-based filling, and the
 * five-argument one fills five descriptive fields only. No method parses, orders or combines the
 * values, so any rate arithmetic happens in the caller.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 费率分润的实体类
 */

public class RateInfo implements Serializable {

    private String id;                  // ID
    private String serviceId;           // 产品ID
    private String serviceName;         // 产品名称
    private String cardType;            // 卡类型
    private String serviceTime;         // 服务周期
    private String rateType;            // 费率类型
    /**
     * serviceRate, rate and fixedRate are three separate fields; setting one never changes the
     * others, so a reader must pick the field the source actually filled.
     */
    private String serviceRate;         // 服务商费率

    private String rate;
    private String fixedRate;           // 费率
    private String capping;             // 封顶金额
    /**
     * These two keep underscore names; their accessors getSafe_line, setSafe_line,
     * getSingle_num_amount and setSingle_num_amount follow them, so bean-based mapping sees the
     * properties safe_line and single_num_amount.
     */
    private String safe_line;
    private String single_num_amount;
    /**
     * The ldr pairs are plain strings; nothing checks that ldr1Max through ldr4Max rise in order
     * or that each max has a rate, so any lookup by amount must handle gaps itself.
     */
    private String ldr1Rate;            // 阶梯1费率
    private String ldr1Max;             // 阶梯1最大金额
    private String ldr2Rate;            // 阶梯2费率
    private String ldr2Max;             // 阶梯2最大金额
    private String ldr3Rate;            // 阶梯3费率
    private String ldr3Max;             // 阶梯3最大金额
    private String ldr4Rate;            // 阶梯4费率
    private String ldr4Max;             // 阶梯4最大金额
    /**
     * Kept as text, not boolean, so its values are whatever the source sends, and null when never
     * set.
     */
    private String checkStatus;         // 是否需要审核

    /**
     * Leaves all twenty-one fields null.
     */
    public RateInfo() {
    }

    public String getCapping() {
        return capping;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getFixedRate() {
        return fixedRate;
    }

    public String getId() {
        return id;
    }

    public String getLdr1Max() {
        return ldr1Max;
    }

    public String getLdr1Rate() {
        return ldr1Rate;
    }

    public String getLdr2Max() {
        return ldr2Max;
    }

    public String getLdr2Rate() {
        return ldr2Rate;
    }

    public String getLdr3Max() {
        return ldr3Max;
    }

    public String getLdr3Rate() {
        return ldr3Rate;
    }

    public String getLdr4Max() {
        return ldr4Max;
    }

    public String getLdr4Rate() {
        return ldr4Rate;
    }

    public String getRate() {
        return rate;
    }

    public String getRateType() {
        return rateType;
    }

    public String getSafe_line() {
        return safe_line;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getSingle_num_amount() {
        return single_num_amount;
    }

    public void setCapping(String capping) {
        this.capping = capping;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setFixedRate(String fixedRate) {
        this.fixedRate = fixedRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLdr1Max(String ldr1Max) {
        this.ldr1Max = ldr1Max;
    }

    public void setLdr1Rate(String ldr1Rate) {
        this.ldr1Rate = ldr1Rate;
    }

    public void setLdr2Max(String ldr2Max) {
        this.ldr2Max = ldr2Max;
    }

    public void setLdr2Rate(String ldr2Rate) {
        this.ldr2Rate = ldr2Rate;
    }

    public void setLdr3Max(String ldr3Max) {
        this.ldr3Max = ldr3Max;
    }

    public void setLdr3Rate(String ldr3Rate) {
        this.ldr3Rate = ldr3Rate;
    }

    public void setLdr4Max(String ldr4Max) {
        this.ldr4Max = ldr4Max;
    }

    public void setLdr4Rate(String ldr4Rate) {
        this.ldr4Rate = ldr4Rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public void setSafe_line(String safe_line) {
        this.safe_line = safe_line;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setSingle_num_amount(String single_num_amount) {
        this.single_num_amount = single_num_amount;
    }

    /**
     * Sets serviceName, cardType, serviceTime, rateType and serviceRate; id, serviceId, rate,
     * fixedRate, capping, safe_line, single_num_amount, every ldr field and checkStatus stay null
     * until their setters run.
     */
    public RateInfo(String serviceName, String cardType, String serviceTime, String rateType, String serviceRate){
        this.serviceName = serviceName;
        this.cardType = cardType;
        this.serviceTime = serviceTime;
        this.rateType = rateType;
        this.serviceRate = serviceRate;
    }
}
