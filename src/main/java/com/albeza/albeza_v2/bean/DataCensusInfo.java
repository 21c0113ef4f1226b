/*
 * Holds a set of summary statistics in a nested DataBean: order amount and order count, and totals
 * of merchants, agents, terminals and active terminals. The outer class has no fields, and neither
 * class is Serializable.
 */
package com.albeza.albeza_v2.bean;

public class DataCensusInfo {

    public static class DataBean {

        /**
         * Every figure is a string, so arithmetic or number formatting must parse it first. A
         * non-numeric value fails at that parse, not here.
         */
        private String orderAmount;
        private String orderCount;
        private String totalMerCount;
        private String totalAgentCount;
        private String totalTerminalCount;
        /**
         * Nothing here checks that activeTerminalCount stays at or below totalTerminalCount.
         */
        private String activeTerminalCount;

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getTotalMerCount() {
            return totalMerCount;
        }

        public void setTotalMerCount(String totalMerCount) {
            this.totalMerCount = totalMerCount;
        }

        public String getTotalAgentCount() {
            return totalAgentCount;
        }

        public void setTotalAgentCount(String totalAgentCount) {
            this.totalAgentCount = totalAgentCount;
        }

        public String getTotalTerminalCount() {
            return totalTerminalCount;
        }

        public void setTotalTerminalCount(String totalTerminalCount) {
            this.totalTerminalCount = totalTerminalCount;
        }

        public String getActiveTerminalCount() {
            return activeTerminalCount;
        }

        public void setActiveTerminalCount(String activeTerminalCount) {
            this.activeTerminalCount = activeTerminalCount;
        }
    }
}
