/*
 * Read-only page of merchants: an int total beside a List of DataBean rows that each hold a
 * number, name, phone, transaction amount text and a direct-merchant flag.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商户管理列表(merchant/listMerchantInfo)的一页: count 为筛选到的商户总数, data 为本页商户。
 */
public class MerchantManagerInfo implements Serializable {
    /**
     * count does not come from data, so a page of 10 rows can come with a count of 45; as an int
     * it reads 0 if absent.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String merchantNo;
        private String merchantName;
        private String mobilePhone;
        /**
         * transMoney is text; parse it before any sum or comparison.
         */
        private String transMoney;
        /**
         * A primitive boolean, so a missing value reads false.
         */
        private boolean directMerchant;

        public String getMerchantNo() {
            return merchantNo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getTransMoney() {
            return transMoney;
        }

        public boolean isDirectMerchant() {
            return directMerchant;
        }

    }
}
