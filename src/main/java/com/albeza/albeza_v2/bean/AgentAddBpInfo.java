/*
 * Models a nested list: each BpListBean entry carries an id, a group number, a flag string and its
 * own list of AgentShareBean entries with cost, share and cash-out status. Only plain accessors
 * are present, and none of the three classes implements Serializable.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class AgentAddBpInfo {

    /**
     * bpList is null until set, and the getter returns the stored list itself, so changes made
     * through it alter this object.
     */
    private List<BpListBean> bpList;

    public List<BpListBean> getBpList() {
        return bpList;
    }

    public void setBpList(List<BpListBean> bpList) {
        this.bpList = bpList;
    }

    public static class BpListBean {

        /**
         * allowIndividualApply is a String, not a boolean, so its values are whatever the data
         * source sends.
         */
        private String allowIndividualApply;
        /**
         * bpId and groupNo are primitive ints that read 0 when never set, which cannot be told
         * apart from a real 0.
         */
        private int bpId;
        private int groupNo;
        private List<AgentShareBean> agentShare;
        public List<AgentShareBean> getAgentShare() {
            return agentShare;
        }

        public String getAllowIndividualApply() {
            return allowIndividualApply;
        }

        public int getBpId() {
            return bpId;
        }

        public int getGroupNo() {
            return groupNo;
        }

        public void setAgentShare(List<AgentShareBean> agentShare) {
            this.agentShare = agentShare;
        }

        public void setAllowIndividualApply(String allowIndividualApply) {
            this.allowIndividualApply = allowIndividualApply;
        }

        public void setBpId(int bpId) {
            this.bpId = bpId;
        }

        public void setGroupNo(int groupNo) {
            this.groupNo = groupNo;
        }

        public static class AgentShareBean {

            private int cashOutStatus;
            /**
             * cost is a double and can pick up binary rounding on decimal amounts. share and
             * cashOutStatus are ints that default to 0.
             */
            private double cost;
            private String id;
            private String serviceName;
            private int share;

            public int getCashOutStatus() {
                return cashOutStatus;
            }

            public double getCost() {
                return cost;
            }

            public String getId() {
                return id;
            }

            public String getServiceName() {
                return serviceName;
            }

            public int getShare() {
                return share;
            }

            public void setCashOutStatus(int cashOutStatus) {
                this.cashOutStatus = cashOutStatus;
            }

            public void setCost(double cost) {
                this.cost = cost;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public void setShare(int share) {
                this.share = share;
            }
        }
    }
}
