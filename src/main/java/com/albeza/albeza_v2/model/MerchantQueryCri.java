/*
 * Bundles the merchant-search filters on top of the shared criteria inherited from
 * SuperQueryBaseCri, with a getter and setter per added field and no logic of its own.
 */
package com.albeza.albeza_v2.model;

/**
 * @Description: 我的商户查询条件封装
 */

public class MerchantQueryCri extends SuperQueryBaseCri {

    /**
     * These five filters start as empty strings, so an unset filter reads as "" rather than null.
     */
    private String tradeMinCount = "";  // 交易笔数区间
    private String tradeMaxCount = "";
    private String merchantArea = "";        // 商户区域
    private String merchantStatus = "";      // 商户状态
    private String noOpenDevice = "";        // 未开通设备

    /**
     * Unlike the filters above, province, city and district have no initializer and are null until
     * set.
     */
    private String province;
    private String city;

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Declared after its getter; field order in the source has no effect on access, so getDistrict
     * still returns this field.
     */
    private String district;

    public String getMerchantArea() {
        return merchantArea;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public String getNoOpenDevice() {
        return noOpenDevice;
    }

    public String getProvince() {
        return province;
    }

    public String getTradeMaxCount() {
        return tradeMaxCount;
    }

    public String getTradeMinCount() {
        return tradeMinCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMerchantArea(String merchantArea) {
        this.merchantArea = merchantArea;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public void setNoOpenDevice(String noOpenDevice) {
        this.noOpenDevice = noOpenDevice;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTradeMaxCount(String tradeMaxCount) {
        this.tradeMaxCount = tradeMaxCount;
    }

    public void setTradeMinCount(String tradeMinCount) {
        this.tradeMinCount = tradeMinCount;
    }
}
