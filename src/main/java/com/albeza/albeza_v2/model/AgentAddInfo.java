/*
 * Collects what is entered while adding an agent, one string per field, so each step of the flow
 * fills its part and passes the same object on. Being Serializable, it can travel in an Intent or
 * Bundle between screens. No serialVersionUID is declared, so Java derives one from the class
 * shape, and adding or renaming a field stops older serialized copies from loading. Every field
 * starts null until its step sets it, and nothing here validates phone, email or account numbers.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 新增代理商填写的信息, 在各步骤之间保存
 */
public class AgentAddInfo implements Serializable {

    private String agentName;
    private String phone;
    private String email;
    /**
     * userName and agentName are separate fields, and setting one leaves the other unchanged.
     */
    private String userName;
    /**
     * province, city, area and address hold the agent's own location. The account's region is kept
     * apart in account_province and account_city.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private String saleName;
    /**
     * The fields from accountName to cnapsNo describe the bank account. They are plain strings, so
     * account and ID numbers keep leading zeros and any length.
     */
    private String accountName;
    private String accountType;
    private String accountNo;
    private String idNo;
    private String bankName;
    /**
     * These two fields keep their snake_case names. Any reflection-based mapping uses field names
     * as keys, so renaming them changes the serialized form.
     */
    private String account_province;
    private String account_city;
    /**
     * zh, zhArea and cnapsNo are stored exactly as given, with no checking.
     */
    private String zh;
    private String zhArea;
    private String cnapsNo;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccount_province() {
        return account_province;
    }

    public void setAccount_province(String account_province) {
        this.account_province = account_province;
    }

    public String getAccount_city() {
        return account_city;
    }

    public void setAccount_city(String account_city) {
        this.account_city = account_city;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getZhArea() {
        return zhArea;
    }

    public void setZhArea(String zhArea) {
        this.zhArea = zhArea;
    }

    public String getCnapsNo() {
        return cnapsNo;
    }

    public void setCnapsNo(String cnapsNo) {
        this.cnapsNo = cnapsNo;
    }

}
