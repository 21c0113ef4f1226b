/*
 * Holds three overall income totals (total, profit and hpb) as text; the outer class is empty and
 * only namespaces DataBean.
 */
package com.albeza.albeza_v2.bean;

public class IncomeCensusInfo {

    public static class DataBean {

        /**
         * The totals are Strings, so they stay null until set and are shown exactly as given; any
         * arithmetic must parse them first.
         */
        private String totalIncome;
        private String totalProfitIncome;
        private String totalHpbIncome;

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getTotalProfitIncome() {
            return totalProfitIncome;
        }

        public void setTotalProfitIncome(String totalProfitIncome) {
            this.totalProfitIncome = totalProfitIncome;
        }

        public String getTotalHpbIncome() {
            return totalHpbIncome;
        }

        public void setTotalHpbIncome(String totalHpbIncome) {
            this.totalHpbIncome = totalHpbIncome;
        }
    }
}
