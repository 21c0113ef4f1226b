/*
 * Value object for an event that carries an agent number, a query scope and a team id. The
 * constructors set only the first one or two of these, so teamId stays null until setTeamId is
 * called.
 */
package com.albeza.rxhttp.base.view._tab.listener;

public class QueryAgentScopeEvent {
    String agentNo;
    String queryScope;
    String teamId;

    public QueryAgentScopeEvent(String agentNo) {
        this.agentNo = agentNo;
    }

    public QueryAgentScopeEvent(String agentNo, String queryScope) {
        this.agentNo = agentNo;
        this.queryScope = queryScope;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getQueryScope() {
        return queryScope;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    /**
     * Unlike the other setters, this one returns this, so it can be chained onto a constructor
     * call.
     */
    public QueryAgentScopeEvent setTeamId(String teamId) {
        this.teamId = teamId;
        return this;
    }

    @Override
    public String toString() {
        return "QueryAgentScopeEvent{" +
                "agentNo='" + agentNo + '\'' +
                ", queryScope='" + queryScope + '\'' +
                ", teamId='" + teamId + '\'' +
                '}';
    }
}
