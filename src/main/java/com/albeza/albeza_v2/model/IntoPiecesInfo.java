/*
 * Gathers the merchant data entered across the application steps, one string per field plus a
 * list, so each step fills its part and passes the same object on. It is Serializable for moving
 * between screens. No serialVersionUID is declared, so Java derives one from the fields, and any
 * field change makes older serialized copies unreadable. Nothing here validates or cross-checks
 * values, and every field reads null until set.
 */
package com.albeza.albeza_v2.model;

import java.util.List;

import java.io.Serializable;

/**
 * 进件填写的商户信息, 在各步骤之间保存
 */
public class IntoPiecesInfo implements Serializable {

    private String sno;
    /**
     * proId and proName are set separately, and nothing keeps the two in step.
     */
    private String proId;
    private String proName;
    private String merPhone;
    private String legalPerson;
    private String idCardNo;
    private String merchantName;
    private String merchantType;
    /**
     * bisType and bisTypeNo are also an independent pair, so callers must update both.
     */
    private String bisType;
    private String bisTypeNo;
    private String industry;
    /**
     * mcc is held as a string, so a leading zero survives that an int would drop.
     */
    private String mcc;
    private String area;
    private String address;
    /**
     * The fields from accountType to bankMobilePhone describe the bank account. bankMobilePhone is
     * stored apart from merPhone, and neither is filled from the other.
     */
    private String accountType;
    private String accountName;
    /**
     * accountNo stays a string, so leading zeros and lengths beyond long's range survive intact.
     */
    private String accountNo;
    private String bankName;
    private String zh;
    private String zhAddress;
    private String cnapsNo;
    private String bankMobilePhone;
    /**
     * The setter stores the caller's list and the getter returns that same list, so changes made
     * through either side show in the other. Serializing works only if the stored list is itself
     * serializable, such as ArrayList; otherwise writeObject throws NotSerializableException.
     */
    private List<String> addSnList;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getMerPhone() {
        return merPhone;
    }

    public void setMerPhone(String merPhone) {
        this.merPhone = merPhone;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getBisType() {
        return bisType;
    }

    public void setBisType(String bisType) {
        this.bisType = bisType;
    }

    public String getBisTypeNo() {
        return bisTypeNo;
    }

    public void setBisTypeNo(String bisTypeNo) {
        this.bisTypeNo = bisTypeNo;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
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

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getZhAddress() {
        return zhAddress;
    }

    public void setZhAddress(String zhAddress) {
        this.zhAddress = zhAddress;
    }

    public String getCnapsNo() {
        return cnapsNo;
    }

    public void setCnapsNo(String cnapsNo) {
        this.cnapsNo = cnapsNo;
    }

    public String getBankMobilePhone() {
        return bankMobilePhone;
    }

    public void setBankMobilePhone(String bankMobilePhone) {
        this.bankMobilePhone = bankMobilePhone;
    }

    public List<String> getAddSnList() {
        return addSnList;
    }

    public void setAddSnList(List<String> addSnList) {
        this.addSnList = addSnList;
    }
}
