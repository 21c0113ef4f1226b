/*
 * Groups data for one team: its id and name, a list of group numbers, and two maps keyed by
 * string. One map holds lists of AgentDetailEditInfo2.DataBean.HappyBackDetailBean and the other
 * lists of HappyBackBean. Unlike the response beans, every field has both a getter and a setter,
 * so the object can be built up field by field.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HappyBackBeanGroup2  implements Serializable {
    private String teamId;
    private String teamName;
    /**
     * The field name is capitalised. setGroupNo assigns it without this., which works only because
     * the parameter is spelled groupNo.
     */
    private List<String> GroupNo;
    /**
     * Both maps start as empty HashMaps, so their getters return non-null unless a setter was
     * given null. GroupNo has no default and stays null until set.
     */
    private Map<String,List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> stringListMap = new HashMap<>();
    private Map<String,List<AgentDetailEditInfo2.DataBean.HappyBackBean>> stringListParentMap = new HashMap<>();

    public List<String> getGroupNo() {
        return GroupNo;
    }

    /**
     * Returns the live map, so putting lists into it changes this object's state directly.
     */
    public Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> getStringListMap() {
        return stringListMap;
    }

    public Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> getStringListParentMap() {
        return stringListParentMap;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setGroupNo(List<String> groupNo) {
        GroupNo = groupNo;
    }

    /**
     * Replaces the default map with the given one. Entries put in earlier through the getter are
     * dropped, and later changes to the passed map show through.
     */
    public void setStringListMap(Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackDetailBean>> stringListMap) {
        this.stringListMap = stringListMap;
    }

    public void setStringListParentMap(Map<String, List<AgentDetailEditInfo2.DataBean.HappyBackBean>> stringListParentMap) {
        this.stringListParentMap = stringListParentMap;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
