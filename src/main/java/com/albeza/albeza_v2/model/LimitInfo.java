/*
 * Holds one limit record for a product and card type as text fields, with a getter and setter for
 * each. The no-argument constructor leaves every field null for setter-based filling, while the
 * seven-argument constructor fills most descriptive and limit fields in one call. Nothing
 * validates or converts the amounts, so they stay exactly as given.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 限额的实体类
 */

public class LimitInfo implements Serializable {


    private String id;//	ID
    private String serviceId;//	产品ID
    private String serviceName;//	产品名称
    private String cardType;//	卡类型
    private String serviceTime;//	服务周期
    /**
     * Amounts are Strings, so comparing two limits numerically needs parsing first; plain string
     * comparison would rank "9" above "10".
     */
    private String minAmount;//	最低金额
    private String countAmount;//	单笔限额
    private String dayAmount; //	24小时限额
    private String dayCardAmount; //	当日单卡限额
    /**
     * The field and its accessors keep the spelling Conut, so any name-based mapping must use
     * dayCardConut.
     */
    private String dayCardConut; //	当日单卡笔数限制
    private String fixedQuota; // 服务商固定限额

    /**
     * Leaves all eleven fields null; the setters then fill whatever the source provides.
     */
    public LimitInfo() {
    }

    public String getCardType() {
        return cardType;
    }

    public String getCountAmount() {
        return countAmount;
    }

    public String getDayAmount() {
        return dayAmount;
    }

    public String getDayCardAmount() {
        return dayCardAmount;
    }

    public String getDayCardConut() {
        return dayCardConut;
    }

    public String getFixedQuota() {
        return fixedQuota;
    }

    public String getId() {
        return id;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCountAmount(String countAmount) {
        this.countAmount = countAmount;
    }

    public void setDayAmount(String dayAmount) {
        this.dayAmount = dayAmount;
    }

    public void setDayCardAmount(String dayCardAmount) {
        this.dayCardAmount = dayCardAmount;
    }

    public void setDayCardConut(String dayCardConut) {
        this.dayCardConut = dayCardConut;
    }

    public void setFixedQuota(String fixedQuota) {
        this.fixedQuota = fixedQuota;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Sets seven fields: serviceName, cardType, serviceTime, countAmount, dayAmount, dayCardAmount
     * and dayCardConut; id, serviceId, minAmount and fixedQuota stay null, so code needing them
     * must call their setters afterwards.
     */
    public LimitInfo(String serviceName, String cardType, String serviceTime, String countAmount, String dayAmount, String dayCardAmount, String dayCardConut) {
        this.serviceName = serviceName;
        this.cardType = cardType;
        this.serviceTime = serviceTime;
        this.countAmount = countAmount;
        this.dayAmount = dayAmount;
        this.dayCardAmount = dayCardAmount;
        this.dayCardConut = dayCardConut;
    }
}
