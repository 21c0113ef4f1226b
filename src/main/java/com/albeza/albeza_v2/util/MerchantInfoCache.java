package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.model.MccType;

import java.util.List;
import java.util.Map;

import app.rpc.MerchantProto;

/**
 * 进件时选择的商户类型、行业与 MCC, 以及服务通道列表
 */
public class MerchantInfoCache {

    private static MerchantInfoCache instance;

    private Map<String, List<MccType>> mccMap;
    private MerchantProto.ServiceInfo[] serInfoArray;
    private String merType;
    private String merTypeNo;
    private String industry;
    private String mcc;

    public static synchronized MerchantInfoCache getInstance() {
        if (instance == null) {
            instance = new MerchantInfoCache();
        }
        return instance;
    }

    public Map<String, List<MccType>> getMccMap() {
        return mccMap;
    }

    public void setMccMap(Map<String, List<MccType>> mccMap) {
        this.mccMap = mccMap;
    }

    public MerchantProto.ServiceInfo[] getSerInfoArray() {
        return serInfoArray;
    }

    public void setSerInfoArray(MerchantProto.ServiceInfo[] serInfoArray) {
        this.serInfoArray = serInfoArray;
    }

    /** 商户类型名称及编号 */
    public void setMerTypeInfo(String merType, String merTypeNo) {
        this.merType = merType;
        this.merTypeNo = merTypeNo;
    }

    /** 行业名称及 MCC 码 */
    public void setIndustryAndMcc(String industry, String mcc) {
        this.industry = industry;
        this.mcc = mcc;
    }

    public String getMerType() {
        return merType;
    }

    public String getMerTypeNo() {
        return merTypeNo;
    }

    public String getIndustry() {
        return industry;
    }

    public String getMcc() {
        return mcc;
    }
}
