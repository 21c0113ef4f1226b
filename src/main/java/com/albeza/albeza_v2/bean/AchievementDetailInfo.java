/*
 * Holds one labelled set of achievement figures. The outer class is only a namespace for DataBean,
 * which pairs a String key with a ValueBean. ValueBean holds three head counts (addMerCount,
 * activedMerCount, addAgentCount) and four order figures: total, pos, yun and noCard. Each order
 * figure has a double amount and an int count. No method reads one field to work out another, so
 * every figure is exactly what a caller stored.
 */
package com.albeza.albeza_v2.bean;

public class AchievementDetailInfo {

    public static class DataBean {

        /**
         * Label for the figures in value; any String, null included, is stored as given.
         */
        private String key;
        /**
         * Null until setValue is called; getValue returns that same object, so changes made
         * through it show up here.
         */
        private ValueBean value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public ValueBean getValue() {
            return value;
        }

        public void setValue(ValueBean value) {
            this.value = value;
        }

        /**
         * Primitive fields start at 0 or 0.0 when the object is made, so a figure that was never
         * set reads as zero rather than as missing.
         */
        public static class ValueBean {

            /**
             * Counts are int, so they top out at 2147483647; the setters take any value, negatives
             * included, with no range check.
             */
            private int addMerCount;
            private int activedMerCount;
            private int addAgentCount;
            /**
             * The total pair sits beside the pos, yun and noCard pairs, but the class never sums
             * those into it, so whoever fills the object decides whether they agree.
             */
            private double totalOrderAmount;
            private int totalOrderCount;
            private double posOrderAmount;
            private int posOrderCount;
            private double yunOrderAmount;
            private int yunOrderCount;
            private double noCardOrderAmount;
            private int noCardOrderCount;

            public int getAddMerCount() {
                return addMerCount;
            }

            public void setAddMerCount(int addMerCount) {
                this.addMerCount = addMerCount;
            }

            public int getActivedMerCount() {
                return activedMerCount;
            }

            public void setActivedMerCount(int activedMerCount) {
                this.activedMerCount = activedMerCount;
            }

            public int getAddAgentCount() {
                return addAgentCount;
            }

            public void setAddAgentCount(int addAgentCount) {
                this.addAgentCount = addAgentCount;
            }

            public double getTotalOrderAmount() {
                return totalOrderAmount;
            }

            public void setTotalOrderAmount(double totalOrderAmount) {
                this.totalOrderAmount = totalOrderAmount;
            }

            public int getTotalOrderCount() {
                return totalOrderCount;
            }

            public void setTotalOrderCount(int totalOrderCount) {
                this.totalOrderCount = totalOrderCount;
            }

            public double getPosOrderAmount() {
                return posOrderAmount;
            }

            public void setPosOrderAmount(double posOrderAmount) {
                this.posOrderAmount = posOrderAmount;
            }

            public int getPosOrderCount() {
                return posOrderCount;
            }

            public void setPosOrderCount(int posOrderCount) {
                this.posOrderCount = posOrderCount;
            }

            public double getYunOrderAmount() {
                return yunOrderAmount;
            }

            public void setYunOrderAmount(double yunOrderAmount) {
                this.yunOrderAmount = yunOrderAmount;
            }

            public int getYunOrderCount() {
                return yunOrderCount;
            }

            public void setYunOrderCount(int yunOrderCount) {
                this.yunOrderCount = yunOrderCount;
            }

            public double getNoCardOrderAmount() {
                return noCardOrderAmount;
            }

            public void setNoCardOrderAmount(double noCardOrderAmount) {
                this.noCardOrderAmount = noCardOrderAmount;
            }

            public int getNoCardOrderCount() {
                return noCardOrderCount;
            }

            public void setNoCardOrderCount(int noCardOrderCount) {
                this.noCardOrderCount = noCardOrderCount;
            }
        }
    }
}
