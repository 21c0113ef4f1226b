/*
 * Read-only page of merchant entries: count is an int beside a List of DataBean rows with nine
 * String fields each, and the classes have getters only. Both classes implement Serializable.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 进件查询列表(merchantInfo/getMerchantInfoList)的一页: count 为筛选到的进件总数, data 为本页进件。
 */
public class MerchantInfoListRsBean implements Serializable {
    /**
     * count is independent of data and never computed from it, so with paging it can exceed
     * data.size(): for example count 45 with a page of 10 rows means more pages remain. As an int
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

    /**
     * Field names are snake_case and the getters mirror them (getMerchant_no, getBp_id,
     * getCreate_time), with no setters or constructor.
     */
    public static class DataBean implements Serializable {
        private String merchant_no;
        private String merchant_name;
        private String mobilephone;
        private String status;
        private String bp_id;
        private String bp_name;
        private String sn;
        /**
         * create_time is a String and is never parsed here, so any sorting or date math on it must
         * parse it first.
         */
        private String create_time;
        private String examination_opinions;

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getStatus() {
            return status;
        }

        public String getBp_id() {
            return bp_id;
        }

        public String getBp_name() {
            return bp_name;
        }

        public String getSn() {
            return sn;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getExamination_opinions() {
            return examination_opinions;
        }
    }
}
