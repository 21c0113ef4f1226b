/*
 * Contains only a nested DataBean holding one team's id and name. Unlike most beans here, neither
 * class is Serializable.
 */
package com.albeza.albeza_v2.bean;

public class TeamListInfo {

    /**
     * Static, so it can be created without an instance of the outer class.
     */
    public static class DataBean {

        private String teamId;
        private String teamName;

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
