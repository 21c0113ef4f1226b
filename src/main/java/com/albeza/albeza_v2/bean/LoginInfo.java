/*
 * Holds the account and agent fields of a login result in a nested DataBean with getters and no
 * setters or constructor. Both classes implement Serializable, so a DataBean can go through Java
 * serialization whole. The outer class has no fields and only namespaces DataBean.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 登录结果: the signed-in user and its agent, as LoginModel copies them into UserInfo.
 */
public class LoginInfo implements Serializable {

    /**
     * No setters and no constructor exist, so fields can only be filled from outside the class by
     * reflection; otherwise Strings stay null, ints 0 and whiteStatus false.
     */
    public static class DataBean implements Serializable {
        private String userId;
        private String userName;
        private String phone;
        private String agentName;
        private String agentNo;
        private String manage;
        private String agentNode;
        private String oneAgentNo;
        /**
         * agentLevel is an int, so an absent level reads 0 rather than null.
         */
        private int agentLevel;
        private String lockTime;
        private String loginToken;
        private String oneLevelId;
        private String parentId;
        /**
         * password and loginToken are held as plain Strings in a Serializable object, so
         * serializing the bean writes them out along with everything else.
         */
        private String password;
        private String teamId;
        /**
         * wrongPasswordCount defaults to 0 when the field is not filled.
         */
        private int wrongPasswordCount;
        private String safePhone;
        /**
         * The getter for this boolean is isWhiteStatus rather than getWhiteStatus, following the
         * bean naming rule for booleans.
         */
        private boolean whiteStatus;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public String getManage() {
            return manage;
        }

        public String getAgentNode() {
            return agentNode;
        }

        public String getOneAgentNo() {
            return oneAgentNo;
        }

        public int getAgentLevel() {
            return agentLevel;
        }

        public String getLockTime() {
            return lockTime;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getOneLevelId() {
            return oneLevelId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPassword() {
            return password;
        }

        public String getTeamId() {
            return teamId;
        }

        public int getWrongPasswordCount() {
            return wrongPasswordCount;
        }

        public String getSafePhone() {
            return safePhone;
        }

        public boolean isWhiteStatus() {
            return whiteStatus;
        }

        /**
         * Only userId, userName, agentNo and agentName appear, so logging a DataBean does not
         * print phone, password, loginToken or the other fields.
         */
        @Override
        public String toString() {
            return "DataBean{userId='" + userId + "', userName='" + userName + "', agentNo='" + agentNo
                    + "', agentName='" + agentName + "'}";
        }
    }
}
