/*
 * Holds one merchant row from a query as five strings set field by field. It is Serializable so
 * the row can go into an Intent or Bundle, and unset fields read null.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 商户查询结果的一行: 商户编号、名称、手机号、状态, 及查询时所用的搜索方式。
 */
public class MerchantInfo implements Serializable {
    private String no;
    private String name;
    private String phone;
    private String state;
    /**
     * The search mode is copied onto each row. SuperQueryBaseCri has a field of the same name, but
     * values pass between the two only through explicit set calls.
     */
    private String merchantsearchtype;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMerchantsearchtype() {
        return merchantsearchtype;
    }

    public void setMerchantsearchtype(String merchantsearchtype) {
        this.merchantsearchtype = merchantsearchtype;
    }
}
