/*
 * Carries one trade query row as seven strings filled through setters. Being Serializable, a row
 * can be placed in an Intent or Bundle, and any field never set reads null.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 交易查询结果的一行: 订单号、交易时间、商户名、业务名称、金额、机具和交易状态。
 */
public class QueryResult implements Serializable {
    private String orderNumber;
    /**
     * tradeTime keeps whatever format was set. Sorting rows by it is chronological only if that
     * format has fixed widths with the largest unit first.
     */
    private String tradeTime;
    private String name;
    private String serviceName;
    /**
     * sum is text, so a sort on it compares characters and puts "9" after "10". Parse it to a
     * number first.
     */
    private String sum;
    private String device;
    private String state;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
