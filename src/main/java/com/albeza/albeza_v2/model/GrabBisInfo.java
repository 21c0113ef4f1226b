/*
 * Carries one row of the grab-order list as three strings with setters. Being Serializable lets a
 * row go into an Intent or Bundle, and no field is checked or required.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 抢单列表的一项: 标题、订单号和机具。
 */
public class GrabBisInfo implements Serializable {
    private String title;
    private String orderNo;
    private String device;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
