/*
 * Holds dashboard figures in a nested DataBean: yesterday's trade sum and new merchants, total
 * agents and merchants, and this month's trade sum, trade count, new merchants and new agents. The
 * outer class has no fields, and neither class is Serializable, so neither can be passed where
 * Serializable is required.
 */
package com.albeza.albeza_v2.bean;

public class ThreeDatasInfo {

    public static class DataBean {

        /**
         * Every figure is a String, so values are shown exactly as given. Any sum or comparison
         * needs parsing first, and parsing throws on null or non-numeric text.
         */
        private String yesterdayTradeSum;
        private String yesterdayAddMerchantNum;
        /**
         * The totals carry no period. The yesterday and current-month fields are separate values,
         * not derived from these.
         */
        private String totalAgentNum;
        private String totalMerchantNum;
        /**
         * This month's trade sum and trade count are independent fields, so an average would need
         * both of them parsed first.
         */
        private String currentMonthTradeSum;
        private String currentMonthTradeCount;
        private String currentMonthAddMerchantNum;
        private String currentMonthAddAgentNum;

        public String getYesterdayTradeSum() {
            return yesterdayTradeSum;
        }

        public void setYesterdayTradeSum(String yesterdayTradeSum) {
            this.yesterdayTradeSum = yesterdayTradeSum;
        }

        public String getYesterdayAddMerchantNum() {
            return yesterdayAddMerchantNum;
        }

        public void setYesterdayAddMerchantNum(String yesterdayAddMerchantNum) {
            this.yesterdayAddMerchantNum = yesterdayAddMerchantNum;
        }

        public String getTotalAgentNum() {
            return totalAgentNum;
        }

        public void setTotalAgentNum(String totalAgentNum) {
            this.totalAgentNum = totalAgentNum;
        }

        public String getTotalMerchantNum() {
            return totalMerchantNum;
        }

        public void setTotalMerchantNum(String totalMerchantNum) {
            this.totalMerchantNum = totalMerchantNum;
        }

        public String getCurrentMonthTradeSum() {
            return currentMonthTradeSum;
        }

        public void setCurrentMonthTradeSum(String currentMonthTradeSum) {
            this.currentMonthTradeSum = currentMonthTradeSum;
        }

        public String getCurrentMonthTradeCount() {
            return currentMonthTradeCount;
        }

        public void setCurrentMonthTradeCount(String currentMonthTradeCount) {
            this.currentMonthTradeCount = currentMonthTradeCount;
        }

        public String getCurrentMonthAddMerchantNum() {
            return currentMonthAddMerchantNum;
        }

        public void setCurrentMonthAddMerchantNum(String currentMonthAddMerchantNum) {
            this.currentMonthAddMerchantNum = currentMonthAddMerchantNum;
        }

        public String getCurrentMonthAddAgentNum() {
            return currentMonthAddAgentNum;
        }

        public void setCurrentMonthAddAgentNum(String currentMonthAddAgentNum) {
            this.currentMonthAddAgentNum = currentMonthAddAgentNum;
        }
    }
}
