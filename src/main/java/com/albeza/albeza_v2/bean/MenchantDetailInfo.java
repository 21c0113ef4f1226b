/*
 * Read-only view of one merchant's detail, reached through getData(). DataBean holds boolean
 * flags, amount and count texts, lists of trend points, activity rows, business products and
 * hardware, plus one BigDecimal amount. Every type implements Serializable, so the whole tree can
 * be serialized if the List instances it holds are serializable too.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商户详情(merchant/getMerchantDetails/{merchantNo}): 商户基本信息、交易汇总、七日/半年交易趋势、
 * 活动数据、业务产品和机具。
 */
public class MenchantDetailInfo implements Serializable {
    /**
     * data is the only field of the outer class; it stays null if never filled, and every other
     * value is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No setters or constructors exist here or in the nested types, so fields are filled from
     * outside only by reflection and otherwise keep their defaults: null for objects and false for
     * the two booleans.
     */
    public static class DataBean implements Serializable {
        /**
         * directMerchant and openAgentUpdateBpSwitch are primitives, so an absent value reads
         * false rather than null.
         */
        private boolean directMerchant;
        private boolean openAgentUpdateBpSwitch;
        private MerchantInfoBean merchantInfo;
        /**
         * The four transaction figures are Strings, not numbers, so they are shown as given and
         * must be parsed before any sum, such as adding currentTransMoney to another amount.
         */
        private String currentTransMoney;
        private String currentTransTotal;
        private String allTransMoney;
        private String allTransTotal;
        /**
         * sevenDayDatas and halfYearDatas share TrendBean, so one piece of code can draw either
         * series from key and value pairs; either list may be null.
         */
        private List<TrendBean> sevenDayDatas;
        private List<TrendBean> halfYearDatas;
        private List<ActivityBean> activityDataDetails;
        /**
         * invalidTotalAmount is the only BigDecimal here, so it keeps exact decimal digits and
         * needs compareTo rather than equals to compare values, because 1.0 and 1.00 are not equal
         * under equals.
         */
        private BigDecimal invalidTotalAmount;
        private List<BpDatasBean> bpDatas;
        private List<HardwaresBean> hardwares;

        public boolean isDirectMerchant() {
            return directMerchant;
        }

        public boolean isOpenAgentUpdateBpSwitch() {
            return openAgentUpdateBpSwitch;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public String getCurrentTransMoney() {
            return currentTransMoney;
        }

        public String getCurrentTransTotal() {
            return currentTransTotal;
        }

        public String getAllTransMoney() {
            return allTransMoney;
        }

        public String getAllTransTotal() {
            return allTransTotal;
        }

        public List<TrendBean> getSevenDayDatas() {
            return sevenDayDatas;
        }

        public List<TrendBean> getHalfYearDatas() {
            return halfYearDatas;
        }

        public List<ActivityBean> getActivityDataDetails() {
            return activityDataDetails;
        }

        public BigDecimal getInvalidTotalAmount() {
            return invalidTotalAmount;
        }

        public List<BpDatasBean> getBpDatas() {
            return bpDatas;
        }

        public List<HardwaresBean> getHardwares() {
            return hardwares;
        }

        /**
         * Basic merchant fields; status and statusZh are separate Strings, and nothing here
         * derives one from the other.
         */
        public static class MerchantInfoBean implements Serializable {
            private String merchantNo;
            private String merchantName;
            private String mobilephone;
            private String agentName;
            private String status;
            private String statusZh;
            private String hlfActive;

            public String getMerchantNo() {
                return merchantNo;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getStatus() {
                return status;
            }

            public String getStatusZh() {
                return statusZh;
            }

            public String getHlfActive() {
                return hlfActive;
            }
        }

        /**
         * One trend point: key and value are both text, so a value like "1200.00" must be parsed
         * before it can be plotted.
         */
        public static class TrendBean implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * One activity row with its name, its transaction amount as text and its status text.
         */
        public static class ActivityBean implements Serializable {
            private String activityDataName;
            private String transAmount;
            private String activityDataStatus;

            public String getActivityDataName() {
                return activityDataName;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getActivityDataStatus() {
                return activityDataStatus;
            }
        }

        /**
         * One business product: bpId and bpName are kept side by side with its status and
         * transaction amount, all as Strings.
         */
        public static class BpDatasBean implements Serializable {
            private String bpId;
            private String bpName;
            private String bpStatus;
            private String transAmount;

            public String getBpId() {
                return bpId;
            }

            public String getBpName() {
                return bpName;
            }

            public String getBpStatus() {
                return bpStatus;
            }

            public String getTransAmount() {
                return transAmount;
            }
        }

        /**
         * Same key, value and description shape as the other option beans, but a separate type, so
         * lists of it cannot be assigned to lists of those.
         */
        public static class HardwaresBean implements Serializable {
            private String key;
            private String value;
            private String description;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
