/*
 * Response beans for an income breakdown, where each DataBean pairs a String key with a ValueBean
 * of nine amounts. The amounts come in three groups (total, sub and left), and each group has a
 * plain, a profit and an hpb figure. The outer class has no fields or methods, so it only
 * namespaces DataBean, and code refers to it as InComeDetailInfo.DataBean.
 */
package com.albeza.albeza_v2.bean;

public class InComeDetailInfo {

    /**
     * Each entry is a key plus its ValueBean; value stays null until setValue is called, so
     * readers must check it before reading any amount.
     */
    public static class DataBean {

        private String key;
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
         * The nine amounts sit in three groups of three, such as totalIncome, profitIncome and
         * hpbIncome for the total group, with the same split under sub and left. Nothing here
         * computes one group from another, so every figure is exactly what was set.
         */
        public static class ValueBean {

            /**
             * These are primitive doubles, so an unset amount reads 0.0 rather than null. Binary
             * floating point cannot hold values like 0.1 exactly, so format them before display
             * instead of printing them raw.
             */
            private double totalIncome;
            private double profitIncome;
            private double hpbIncome;
            private double subIncome;
            private double subProfitIncome;
            private double subHpbIncome;
            private double leftIncome;
            private double leftProfitIncome;
            private double leftHpbIncome;

            public double getTotalIncome() {
                return totalIncome;
            }

            public void setTotalIncome(double totalIncome) {
                this.totalIncome = totalIncome;
            }

            public double getProfitIncome() {
                return profitIncome;
            }

            public void setProfitIncome(double profitIncome) {
                this.profitIncome = profitIncome;
            }

            public double getHpbIncome() {
                return hpbIncome;
            }

            public void setHpbIncome(double hpbIncome) {
                this.hpbIncome = hpbIncome;
            }

            public double getSubIncome() {
                return subIncome;
            }

            public void setSubIncome(double subIncome) {
                this.subIncome = subIncome;
            }

            public double getSubProfitIncome() {
                return subProfitIncome;
            }

            public void setSubProfitIncome(double subProfitIncome) {
                this.subProfitIncome = subProfitIncome;
            }

            public double getSubHpbIncome() {
                return subHpbIncome;
            }

            public void setSubHpbIncome(double subHpbIncome) {
                this.subHpbIncome = subHpbIncome;
            }

            public double getLeftIncome() {
                return leftIncome;
            }

            public void setLeftIncome(double leftIncome) {
                this.leftIncome = leftIncome;
            }

            public double getLeftProfitIncome() {
                return leftProfitIncome;
            }

            public void setLeftProfitIncome(double leftProfitIncome) {
                this.leftProfitIncome = leftProfitIncome;
            }

            public double getLeftHpbIncome() {
                return leftHpbIncome;
            }

            public void setLeftHpbIncome(double leftHpbIncome) {
                this.leftHpbIncome = leftHpbIncome;
            }
        }
    }
}
