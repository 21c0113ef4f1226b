/*
 * Figures for the current day: an explanation text, the day's income and the day's order amount
 * and count, plus the count and order amount for newly added merchants. The outer class is empty
 * and only namespaces DataBean.
 */
package com.albeza.albeza_v2.bean;

public class LoadCurrDayData {

    public static class DataBean {

        /**
         * explain and dayIncome are Strings and read null until set. The other four are
         * primitives, so unset values read 0 or 0.0 and cannot be told apart from a real zero.
         */
        private String explain;
        private String dayIncome;
        private double dayOrderAmount;
        /**
         * The counts are ints, while the matching amounts (dayOrderAmount and
         * dayAddMerOrderAmount) are doubles, so an amount divided by its count is floating-point
         * division; a count of 0 gives Infinity or NaN rather than an exception.
         */
        private int dayOrderCount;
        private int dayAddMerCount;
        private double dayAddMerOrderAmount;

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getDayIncome() {
            return dayIncome;
        }

        public void setDayIncome(String dayIncome) {
            this.dayIncome = dayIncome;
        }

        public double getDayOrderAmount() {
            return dayOrderAmount;
        }

        public void setDayOrderAmount(double dayOrderAmount) {
            this.dayOrderAmount = dayOrderAmount;
        }

        public int getDayOrderCount() {
            return dayOrderCount;
        }

        public void setDayOrderCount(int dayOrderCount) {
            this.dayOrderCount = dayOrderCount;
        }

        public int getDayAddMerCount() {
            return dayAddMerCount;
        }

        public void setDayAddMerCount(int dayAddMerCount) {
            this.dayAddMerCount = dayAddMerCount;
        }

        public double getDayAddMerOrderAmount() {
            return dayAddMerOrderAmount;
        }

        public void setDayAddMerOrderAmount(double dayAddMerOrderAmount) {
            this.dayAddMerOrderAmount = dayAddMerOrderAmount;
        }
    }
}
