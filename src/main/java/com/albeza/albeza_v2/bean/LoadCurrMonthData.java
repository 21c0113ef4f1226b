/*
 * Wraps a response holding a code, count, message, success flag and a single DataBean of monthly
 * figures. Those figures are order amount and count, added-merchant amount and count, three income
 * values and an explain text. Both classes implement Serializable.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class LoadCurrMonthData implements Serializable{

    private int code;
    private int count;
    /**
     * data is a single object rather than a list, and it stays null until set.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        /**
         * The three income figures are strings while the order amounts are doubles. Incomes need
         * parsing before any arithmetic, and the doubles can carry binary rounding.
         */
        private String monthOtherIncome;
        private double monthOrderAmount;
        private String monthProfitIncome;
        private double monthAddMerOrderAmount;
        /**
         * monthOrderCount and monthAddMerCount are ints that read 0 when never set.
         */
        private int monthOrderCount;
        private int monthAddMerCount;
        private String monthActivityIncome;
        private String explain;

        public String getExplain() {
            return explain;
        }

        public String getMonthActivityIncome() {
            return monthActivityIncome;
        }

        public int getMonthAddMerCount() {
            return monthAddMerCount;
        }

        public double getMonthAddMerOrderAmount() {
            return monthAddMerOrderAmount;
        }

        public double getMonthOrderAmount() {
            return monthOrderAmount;
        }

        public int getMonthOrderCount() {
            return monthOrderCount;
        }

        public String getMonthOtherIncome() {
            return monthOtherIncome;
        }

        public String getMonthProfitIncome() {
            return monthProfitIncome;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setMonthActivityIncome(String monthActivityIncome) {
            this.monthActivityIncome = monthActivityIncome;
        }

        public void setMonthAddMerCount(int monthAddMerCount) {
            this.monthAddMerCount = monthAddMerCount;
        }

        public void setMonthAddMerOrderAmount(double monthAddMerOrderAmount) {
            this.monthAddMerOrderAmount = monthAddMerOrderAmount;
        }

        public void setMonthOrderAmount(double monthOrderAmount) {
            this.monthOrderAmount = monthOrderAmount;
        }

        public void setMonthOrderCount(int monthOrderCount) {
            this.monthOrderCount = monthOrderCount;
        }

        public void setMonthOtherIncome(String monthOtherIncome) {
            this.monthOtherIncome = monthOtherIncome;
        }

        public void setMonthProfitIncome(String monthProfitIncome) {
            this.monthProfitIncome = monthProfitIncome;
        }

        @Override
        public String toString() {
            // Builds a one-line dump of seven fields and leaves out explain. String fields are
            // quoted, so a null income prints as monthOtherIncome='null'. For example,
            // monthOrderAmount 12.5 with monthOrderCount 3 yields ", monthOrderAmount=12.5" and ",
            // monthOrderCount=3" in the output.
            return "DataBean{" +
                    "monthOtherIncome='" + monthOtherIncome + '\'' +
                    ", monthOrderAmount=" + monthOrderAmount +
                    ", monthProfitIncome='" + monthProfitIncome + '\'' +
                    ", monthAddMerOrderAmount=" + monthAddMerOrderAmount +
                    ", monthOrderCount=" + monthOrderCount +
                    ", monthAddMerCount=" + monthAddMerCount +
                    ", monthActivityIncome='" + monthActivityIncome + '\'' +
                    '}';
        }
    }
}
