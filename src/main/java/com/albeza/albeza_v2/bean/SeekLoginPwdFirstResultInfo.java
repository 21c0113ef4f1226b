/*
 * Holds a reply's token, type and mobileNo plus a list of agents, each with a getter and setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of setting/seekLoginPwdFirst: the token of the second step, the phone the code goes to and the agents of that phone.
 */
public class SeekLoginPwdFirstResultInfo implements Serializable {
    /**
     * Kept exactly as received. This class neither checks the token nor expires it.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A free-form String; no allowed values are defined here.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String mobileNo;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * This is null until set rather than an empty list, so a caller must check it before
     * iterating.
     */
    private List<DataBean> agentList;

    public List<DataBean> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<DataBean> agentList) {
        this.agentList = agentList;
    }


    /**
     * One agent of the list, holding its agentNo and agentName, both Strings that stay null if
     * never set.
     */
    public static class DataBean implements Serializable {
        private String agentNo;

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        private String agentName;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }
    }
}
