/*
 * Holds ten string values about a service's cost rate and profit share, filled through setters and
 * read through getters with no conversion or checks.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * Unlike SelectBySyskeyInfo, no field here has a default, so every getter returns null until its
 * setter is called.
 */
public class ShareDataBeanInfo implements Serializable {

    /**
     * 业务机构运营中心名称
     */
    private String bpName;
    /**
     * 卡种类型
     */
    private String cardType;
    /**
     *成本扣率
     */
    private String cost;
    /**
     * 成本扣率类型
     */
    private String costRateType;
    /**
     * 节假日标志
     */
    private String holidaysMark;

    /**
     * 利润分成
     */
    private String profitType;
    /**
     * 商户业务ID
     */
    private String serviceId;
    /**
     * 业务类型
     */
    private String serviceType;
    /**
     * 业务类型名称
     */
    private String serviceTypeName;
    /**
     * 分润可调范围
     */
    private String shareProfitPercent;

    public String getBpName() {
        return bpName;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Rates are kept as text. Any parsing to numbers is left to the reader, and a non-numeric
     * value is stored without complaint.
     */
    public String getCost() {
        return cost;
    }

    public String getCostRateType() {
        return costRateType;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public String getProfitType() {
        return profitType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    /**
     * Returned as the single string that was set. Nothing here splits it into bounds or checks
     * that it holds a range.
     */
    public String getShareProfitPercent() {
        return shareProfitPercent;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCostRateType(String costRateType) {
        this.costRateType = costRateType;
    }

    public void setHolidaysMark(String holidaysMark) {
        this.holidaysMark = holidaysMark;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setShareProfitPercent(String shareProfitPercent) {
        this.shareProfitPercent = shareProfitPercent;
    }
}
