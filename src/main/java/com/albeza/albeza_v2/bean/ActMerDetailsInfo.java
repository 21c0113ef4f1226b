/*
 * Models a reply made of code, count, message and success, with data listing one DataBean per
 * merchant. Each DataBean holds merchant-level fields and a list of MerActDetail. MerActDetail
 * doubles as a list row whose viewType marks its kind. One MerActDetail constructor builds a row
 * from a DataBean's merchant fields, and another copies an existing detail under a new viewType.
 * Together they let the nested data be laid out as one flat list of mixed rows.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ActMerDetailsInfo {

    /**
     * code, count and success are independent fields; count is whatever was set and is not
     * computed from data.size().
     */
    private int code;
    private int count;
    private String message;
    private boolean success;
    /**
     * Null until set; no empty list is created here, so code that iterates it must check for null
     * first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String merchantNo;
        private String merchantName;
        private String activityTypeName;
        private String transTypeDesc;
        private String transTypeRemark;
        /**
         * Detail rows for this merchant; the row constructors below copy merchant fields from
         * either this bean or one of these rows.
         */
        private List<MerActDetail> merActDetail;

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public void setActivityTypeName(String activityTypeName) {
            this.activityTypeName = activityTypeName;
        }

        public String getTransTypeDesc() {
            return transTypeDesc;
        }

        public void setTransTypeDesc(String transTypeDesc) {
            this.transTypeDesc = transTypeDesc;
        }

        public String getTransTypeRemark() {
            return transTypeRemark;
        }

        public void setTransTypeRemark(String transTypeRemark) {
            this.transTypeRemark = transTypeRemark;
        }

        public List<MerActDetail> getMerActDetail() {
            return merActDetail;
        }

        public void setMerActDetail(List<MerActDetail> merActDetail) {
            this.merActDetail = merActDetail;
        }

        public static class MerActDetail {

            private String merchantNo;
            private String merchantName;
            private String activityTypeName;
            private String transTypeDesc;
            private String transTypeRemark;
            private String activityDataName;
            private String activityData;
            /**
             * Amounts stay strings, so this class does no arithmetic on them and keeps whatever
             * number format they were given in.
             */
            private String transAmount;
            private String reachStandAmount;
            private String activityDataStatus;
            private String activityEndTime;
            /**
             * Row kind for display: 0 after the no-arg constructor, otherwise the value passed to
             * a copying constructor.
             */
            private int viewType;

            public String getMerchantNo() {
                return merchantNo;
            }

            public void setMerchantNo(String merchantNo) {
                this.merchantNo = merchantNo;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public String getTransTypeDesc() {
                return transTypeDesc;
            }

            public void setTransTypeDesc(String transTypeDesc) {
                this.transTypeDesc = transTypeDesc;
            }

            public String getTransTypeRemark() {
                return transTypeRemark;
            }

            public void setTransTypeRemark(String transTypeRemark) {
                this.transTypeRemark = transTypeRemark;
            }

            public String getActivityDataName() {
                return activityDataName;
            }

            public void setActivityDataName(String activityDataName) {
                this.activityDataName = activityDataName;
            }

            public String getActivityData() {
                return activityData;
            }

            public void setActivityData(String activityData) {
                this.activityData = activityData;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public String getReachStandAmount() {
                return reachStandAmount;
            }

            public void setReachStandAmount(String reachStandAmount) {
                this.reachStandAmount = reachStandAmount;
            }

            public String getActivityDataStatus() {
                return activityDataStatus;
            }

            public void setActivityDataStatus(String activityDataStatus) {
                this.activityDataStatus = activityDataStatus;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

             /**
              * Leaves every String field null and viewType at 0.
              */
             public MerActDetail() {
            }

             /** The merchant row (viewType 1) of a merchant. */
            public MerActDetail(DataBean merchant, int viewType) {
                // Reads DataBean's private fields directly, which Java allows because both classes
                // are nested in ActMerDetailsInfo; a null merchant throws NullPointerException
                // here.
                this.merchantNo = merchant.merchantNo;
                this.merchantName = merchant.merchantName;
                this.activityTypeName = merchant.activityTypeName;
                this.transTypeDesc = merchant.transTypeDesc;
                this.transTypeRemark = merchant.transTypeRemark;
                // activityDataName, activityData, transAmount, reachStandAmount,
                // activityDataStatus and activityEndTime stay null, since DataBean has none of
                // them, and the merActDetail list is not carried over.
                this.viewType = viewType;
            }

             /** A copy of detail as a row of viewType. */
            public MerActDetail(MerActDetail detail, int viewType) {
                // Field-by-field copy that shares String references; String is immutable, so
                // setting a field on one row later does not change the other. A null detail throws
                // NullPointerException here.
                this.merchantNo = detail.merchantNo;
                this.merchantName = detail.merchantName;
                this.activityTypeName = detail.activityTypeName;
                this.transTypeDesc = detail.transTypeDesc;
                this.transTypeRemark = detail.transTypeRemark;
                this.activityDataName = detail.activityDataName;
                this.activityData = detail.activityData;
                this.transAmount = detail.transAmount;
                this.reachStandAmount = detail.reachStandAmount;
                this.activityDataStatus = detail.activityDataStatus;
                this.activityEndTime = detail.activityEndTime;
                // The copy takes the argument's viewType, not detail.viewType, so one detail can
                // be reused as a row of another kind.
                this.viewType = viewType;
            }
        }
    }
}
