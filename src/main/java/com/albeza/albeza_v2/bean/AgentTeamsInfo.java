/*
 * A single team record whose id and name are getter-only strings, both null until filled from
 * outside.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 代理商的团队(merchantInfo/getAgentTeams/{agentNo}): 团队编号和名称。
 */
public class AgentTeamsInfo implements Serializable {
    private String team_id;
    private String team_name;

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }
}
