/*
 * Holds an agent's detail data for editing as one serializable object: the agent info bean, three
 * pairs of grouped lists (BP, happy-back and new-happy-give, each with a parent-named twin) and
 * five String-keyed maps of the matching beans. Every collection starts as an empty ArrayList or
 * HashMap, so callers can add to it without calling a setter first. The getters hand out the live
 * collections and the setters store the caller's instance, so all changes are shared with whoever
 * holds the reference.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializing an instance works only if AgentInfoBean, the group classes and the beans held in the
 * maps are themselves serializable; ArrayList and HashMap already are.
 */
public  class SuperAgentDetailEditInfo implements Serializable{

    /**
     * Stays null until setAgentInfo is called, unlike the collections below, which get an empty
     * default.
     */
    AgentDetailEditInfo.DataBean.AgentInfoBean agentInfo;

    /**
     * Fields are package-private, so classes in this package can read or replace them without
     * going through the accessors.
     */
    List<BPListBeanGroup> bpListBeanGroups = new ArrayList<>();
    /**
     * Keyed by String; a second put with the same key replaces the earlier bean, as HashMap does.
     */
    Map<String,AgentDetailEditInfo.DataBean.BpListBean> mapBpListBean = new HashMap<>();
    /**
     * Happy-back and new-happy-give beans each get a parent-typed map as well, while BP beans have
     * only this one map.
     */
    Map<String, AgentDetailEditInfo.DataBean.HappyBackBean> mapHappyBackBeanMap = new HashMap<>();
    Map<String,AgentDetailEditInfo.DataBean.HappyBackParentBean> mapHappyBackParentBeanMap = new HashMap<>();
    Map<String,AgentDetailEditInfo.DataBean.NewHappyGiveBean> mapNewHappyGiveBeanMap = new HashMap<>();
    Map<String,AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> mapNewHappyGiveParentBeanBeanMap = new HashMap<>();

    /**
     * Uses the same BPListBeanGroup type as bpListBeanGroups, so the two lists are told apart only
     * by the field that holds them.
     */
    List<BPListBeanGroup> bpListParentBeanGroups = new ArrayList<>();
    List<HappyBackBeanGroup> happyBackListBeanGroups = new ArrayList<>();
    List<HappyBackBeanGroup> happyBackListParentBeanGroups = new ArrayList<>();
    List<NewHappyGiveGroup> newHappyGiveListGroups = new ArrayList<>();
    List<NewHappyGiveGroup> newHappyGiveParentListGroups = new ArrayList<>();

    public AgentDetailEditInfo.DataBean.AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    public List<BPListBeanGroup> getBpListBeanGroups() {
        return bpListBeanGroups;
    }

    public List<BPListBeanGroup> getBpListParentBeanGroups() {
        return bpListParentBeanGroups;
    }

    public List<HappyBackBeanGroup> getHappyBackListBeanGroups() {
        return happyBackListBeanGroups;
    }

    public List<HappyBackBeanGroup> getHappyBackListParentBeanGroups() {
        return happyBackListParentBeanGroups;
    }

    /**
     * Returns the map itself, not a copy; puts made through it are seen by every later getter
     * call.
     */
    public Map<String, AgentDetailEditInfo.DataBean.BpListBean> getMapBpListBean() {
        return mapBpListBean;
    }

    public Map<String, AgentDetailEditInfo.DataBean.HappyBackBean> getMapHappyBackBeanMap() {
        return mapHappyBackBeanMap;
    }

    public Map<String, AgentDetailEditInfo.DataBean.HappyBackParentBean> getMapHappyBackParentBeanMap() {
        return mapHappyBackParentBeanMap;
    }

    public Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveBean> getMapNewHappyGiveBeanMap() {
        return mapNewHappyGiveBeanMap;
    }

    public Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> getMapNewHappyGiveParentBeanBeanMap() {
        return mapNewHappyGiveParentBeanBeanMap;
    }

    public List<NewHappyGiveGroup> getNewHappyGiveListGroups() {
        return newHappyGiveListGroups;
    }

    public List<NewHappyGiveGroup> getNewHappyGiveParentListGroups() {
        return newHappyGiveParentListGroups;
    }

    public void setAgentInfo(AgentDetailEditInfo.DataBean.AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    /**
     * Stores the given list as is, so a null argument makes the getter return null instead of an
     * empty list.
     */
    public void setBpListBeanGroups(List<BPListBeanGroup> bpListBeanGroups) {
        this.bpListBeanGroups = bpListBeanGroups;
    }

    public void setBpListParentBeanGroups(List<BPListBeanGroup> bpListParentBeanGroups) {
        this.bpListParentBeanGroups = bpListParentBeanGroups;
    }

    public void setHappyBackListBeanGroups(List<HappyBackBeanGroup> happyBackListBeanGroups) {
        this.happyBackListBeanGroups = happyBackListBeanGroups;
    }

    public void setHappyBackListParentBeanGroups(List<HappyBackBeanGroup> happyBackListParentBeanGroups) {
        this.happyBackListParentBeanGroups = happyBackListParentBeanGroups;
    }

    public void setMapBpListBean(Map<String, AgentDetailEditInfo.DataBean.BpListBean> mapBpListBean) {
        this.mapBpListBean = mapBpListBean;
    }

    public void setMapHappyBackBeanMap(Map<String, AgentDetailEditInfo.DataBean.HappyBackBean> mapHappyBackBeanMap) {
        this.mapHappyBackBeanMap = mapHappyBackBeanMap;
    }

    public void setMapHappyBackParentBeanMap(Map<String, AgentDetailEditInfo.DataBean.HappyBackParentBean> mapHappyBackParentBeanMap) {
        this.mapHappyBackParentBeanMap = mapHappyBackParentBeanMap;
    }

    public void setMapNewHappyGiveBeanMap(Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveBean> mapNewHappyGiveBeanMap) {
        this.mapNewHappyGiveBeanMap = mapNewHappyGiveBeanMap;
    }

    public void setMapNewHappyGiveParentBeanBeanMap(Map<String, AgentDetailEditInfo.DataBean.NewHappyGiveParentBean> mapNewHappyGiveParentBeanBeanMap) {
        this.mapNewHappyGiveParentBeanBeanMap = mapNewHappyGiveParentBeanBeanMap;
    }

    public void setNewHappyGiveListGroups(List<NewHappyGiveGroup> newHappyGiveListGroups) {
        this.newHappyGiveListGroups = newHappyGiveListGroups;
    }

    public void setNewHappyGiveParentListGroups(List<NewHappyGiveGroup> newHappyGiveParentListGroups) {
        this.newHappyGiveParentListGroups = newHappyGiveParentListGroups;
    }
}
