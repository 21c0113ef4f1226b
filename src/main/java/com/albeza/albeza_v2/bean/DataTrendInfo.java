/*
 * Describes trend data in three series: order transactions, newly added merchants and newly added
 * agents. Each series is a TrendList holding two lists of points, one named seven-day and one
 * half-year. Each point is a TrendBean with a string key and a string value. The outer class
 * carries no fields; everything sits in DataBean.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class DataTrendInfo {

    public static class DataBean {

        /**
         * Any of the three series may be null, and within a series either list may be null, so
         * chart code must check each level before reading points.
         */
        private TrendList transOrderTrend;
        private TrendList newlyMerTrend;
        private TrendList newlyAgentTrend;

        public TrendList getTransOrderTrend() {
            return transOrderTrend;
        }

        public void setTransOrderTrend(TrendList transOrderTrend) {
            this.transOrderTrend = transOrderTrend;
        }

        public TrendList getNewlyMerTrend() {
            return newlyMerTrend;
        }

        public void setNewlyMerTrend(TrendList newlyMerTrend) {
            this.newlyMerTrend = newlyMerTrend;
        }

        public TrendList getNewlyAgentTrend() {
            return newlyAgentTrend;
        }

        public void setNewlyAgentTrend(TrendList newlyAgentTrend) {
            this.newlyAgentTrend = newlyAgentTrend;
        }

        /**
         * Two separate lists with no link between them; nothing here checks their lengths, so a
         * seven-day list may hold more or fewer than seven points.
         */
        public static class TrendList {

            private List<TrendBean> sevenDayTrend;
            private List<TrendBean> halfYearTrend;

            public List<TrendBean> getSevenDayTrend() {
                return sevenDayTrend;
            }

            public void setSevenDayTrend(List<TrendBean> sevenDayTrend) {
                this.sevenDayTrend = sevenDayTrend;
            }

            public List<TrendBean> getHalfYearTrend() {
                return halfYearTrend;
            }

            public void setHalfYearTrend(List<TrendBean> halfYearTrend) {
                this.halfYearTrend = halfYearTrend;
            }
        }

        /**
         * Both key and value are strings. No order of points and no numeric form of value is
         * enforced here.
         */
        public static class TrendBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
