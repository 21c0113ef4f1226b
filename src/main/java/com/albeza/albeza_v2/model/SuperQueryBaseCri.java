/*
 * Holds the filters shared by merchant and trade queries as strings that all start as "", so
 * callers can read any getter without a null check unless a setter was given null. Start/end and
 * min/max pairs are kept exactly as entered. Nothing checks that a start precedes its end or that
 * the minimum is at most the maximum. Being Serializable, the whole set of criteria can go into an
 * Intent or Bundle.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 商户查询与交易查询共有的条件: 所属代理商、手机号、机具、时间段、交易金额区间、进件时间段和商户搜索方式,
 * 未填的条件为 "".
 */
public class SuperQueryBaseCri implements Serializable {
    /**
     * agentNode and agentName are set separately, and changing one does not update the other.
     */
    private String agentNode = "";
    private String agentName = "";
    private String phone = "";
    private String deviceName = "";
    /**
     * time is a field of its own next to the trade and into ranges below, and nothing here links
     * it to them.
     */
    private String time = "";
    private String tradeStartTime = "";
    private String tradeEndTime = "";
    /**
     * Money bounds are strings where "" means no bound. Compared as text, "100" ranks below "20",
     * so convert them before comparing.
     */
    private String tradeMinMoney = "";
    private String tradeMaxMoney = "";
    private String intoStartTime = "";
    private String intoEndTime = "";
    /**
     * Every setter accepts null, after which the getter returns null instead of the "" default.
     */
    private String merchantsearchtype = "";

    public String getAgentNode() {
        return this.agentNode;
    }

    public void setAgentNode(String agentNode) {
        this.agentNode = agentNode;
    }

    public String getAgentName() {
        return this.agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTradeStartTime() {
        return this.tradeStartTime;
    }

    public void setTradeStartTime(String tradeStartTime) {
        this.tradeStartTime = tradeStartTime;
    }

    public String getTradeEndTime() {
        return this.tradeEndTime;
    }

    public void setTradeEndTime(String tradeEndTime) {
        this.tradeEndTime = tradeEndTime;
    }

    public String getTradeMinMoney() {
        return this.tradeMinMoney;
    }

    public void setTradeMinMoney(String tradeMinMoney) {
        this.tradeMinMoney = tradeMinMoney;
    }

    public String getTradeMaxMoney() {
        return this.tradeMaxMoney;
    }

    public void setTradeMaxMoney(String tradeMaxMoney) {
        this.tradeMaxMoney = tradeMaxMoney;
    }

    public String getIntoStartTime() {
        return this.intoStartTime;
    }

    public void setIntoStartTime(String intoStartTime) {
        this.intoStartTime = intoStartTime;
    }

    public String getIntoEndTime() {
        return this.intoEndTime;
    }

    public void setIntoEndTime(String intoEndTime) {
        this.intoEndTime = intoEndTime;
    }

    public String getMerchantsearchtype() {
        return this.merchantsearchtype;
    }

    public void setMerchantsearchtype(String merchantsearchtype) {
        this.merchantsearchtype = merchantsearchtype;
    }
}
