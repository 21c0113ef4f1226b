/*
 * Describes one agent as a number, a name and a node, all Strings with matching getters and
 * setters, nested in an otherwise empty outer class.
 */
package com.albeza.albeza_v2.bean;

public class ListAgentInfo {

    public static class DataBean {

        /**
         * The three fields are independent: setting agentNo does not fill agentName or agentNode,
         * so each must be set on its own.
         */
        private String agentNo;
        private String agentName;
        private String agentNode;

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentNode() {
            return agentNode;
        }

        public void setAgentNode(String agentNode) {
            this.agentNode = agentNode;
        }
    }
}
