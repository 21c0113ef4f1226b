/*
 * Holds one profit record for an agent as nine strings: record and agent ids, the service it came
 * from, card type, trade time, income and a flag. Everything is text with setters and is
 * Serializable, so numbers and times are neither parsed nor checked here, and unset fields read
 * null.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 代理商分润(成本)信息的实体类
 */
public class ProfitInfo implements Serializable {

    private String id;
    private String agentId;
    private String serviceId;
    private String serviceName;
    private String serviceType;
    private String cardType;
    private String tradeTime;
    /**
     * inCome is a string, so parse it before doing arithmetic. Otherwise "10.5" + "2" concatenates
     * to "10.52" instead of adding to 12.5.
     */
    private String inCome;
    /**
     * This class defines no values for flag, so its meaning depends entirely on whoever sets it.
     */
    private String flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getInCome() {
        return inCome;
    }

    public void setInCome(String inCome) {
        this.inCome = inCome;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
