/*
 * Lists of filter and sort options for a merchant query, one List per category inside DataBean.
 * Each category has its own nested type with the same three String fields and getters only. The
 * outer class has no fields and only namespaces DataBean.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商户查询参数: 各筛选和排序选项的列表(每项 key、value、description)
 */
public class MerchantParamsInfo implements Serializable {

    /**
     * Six list fields, each null until filled and with no setters, so readers must check each list
     * for null before iterating.
     */
    public static class DataBean implements Serializable {
        private List<ActivityMerchantTypesBean> activityMerchantTypes;
        private List<SearchTypesBean> searchTypes;
        private List<SortTypesBean> sortTypes;
        private List<MbpStatusBean> mbpStatus;
        private List<HlfActiveBean> hlfActive;
        private List<RiskStatusBean> riskStatus;

        public List<ActivityMerchantTypesBean> getActivityMerchantTypes() {
            return activityMerchantTypes;
        }

        public List<SearchTypesBean> getSearchTypes() {
            return searchTypes;
        }

        public List<SortTypesBean> getSortTypes() {
            return sortTypes;
        }

        public List<MbpStatusBean> getMbpStatus() {
            return mbpStatus;
        }

        public List<HlfActiveBean> getHlfActive() {
            return hlfActive;
        }

        public List<RiskStatusBean> getRiskStatus() {
            return riskStatus;
        }

        /**
         * Although all six option types have the same fields, they are distinct classes, so a
         * List<SearchTypesBean> cannot stand in for a List<SortTypesBean>, and shared code must
         * take the fields one by one.
         */
        public static class ActivityMerchantTypesBean implements Serializable {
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

        /**
         * Options for the search type, held as key, value and description text.
         */
        public static class SearchTypesBean implements Serializable {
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

        /**
         * Options for the sort type, held in the same three-String shape.
         */
        public static class SortTypesBean implements Serializable {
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

        /**
         * Options for mbp status, held in the same three-String shape.
         */
        public static class MbpStatusBean implements Serializable {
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

        /**
         * Options for hlfActive, held in the same three-String shape.
         */
        public static class HlfActiveBean implements Serializable {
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

        /**
         * Options for risk status, held in the same three-String shape.
         */
        public static class RiskStatusBean implements Serializable {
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
