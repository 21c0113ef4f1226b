/*
 * Describes summary rows per type: the type's id and name, a total, and how many are active and
 * not active. The outer class has no fields; only the nested DataBean holds values, with a getter
 * and setter for each.
 */
package com.albeza.albeza_v2.bean;

public class AgentSummaryInfo {

    /**
     * The counts are strings, so a sum such as activeNumber plus notActiveNumber must be parsed
     * first. Nothing here checks that the two add up to total.
     */
    public static class DataBean {

        private String typeId;
        private String typeName;
        private String total;
        private String activeNumber;
        private String notActiveNumber;

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getActiveNumber() {
            return activeNumber;
        }

        public void setActiveNumber(String activeNumber) {
            this.activeNumber = activeNumber;
        }

        public String getNotActiveNumber() {
            return notActiveNumber;
        }

        public void setNotActiveNumber(String notActiveNumber) {
            this.notActiveNumber = notActiveNumber;
        }
    }
}
