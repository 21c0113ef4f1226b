/*
 * Holds an agent's info plus six group lists, an own list and a parent list for each of three
 * group kinds, as one Serializable object. Every list starts as an empty ArrayList. Getters hand
 * out the stored list itself and setters keep the list they are given, so edits made through
 * either side change this object.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of this object works only if AgentInfoBean and the three group element types
 * are Serializable too, because no field here is transient.
 */
public  class SuperAgentDetailEditInfo2 implements Serializable{

    /**
     * The only field with no default: it stays null until setAgentInfo is called.
     */
    AgentDetailEditInfo2.DataBean.AgentInfoBean agentInfo;

    /**
     * Own and parent groups share the BPListBeanGroup2 type, so a list can be passed to either
     * setter. Each list keeps whatever order its groups were added in.
     */
    List<BPListBeanGroup2> bpListBeanGroups = new ArrayList<>();

    /**
     * The parent side of the same group type; like every list below, it starts empty rather than
     * null.
     */
    List<BPListBeanGroup2> bpListParentBeanGroups = new ArrayList<>();
    List<HappyBackBeanGroup2> happyBackListBeanGroups = new ArrayList<>();
    List<HappyBackBeanGroup2> happyBackListParentBeanGroups = new ArrayList<>();
    List<NewHappyGiveGroup2> newHappyGiveListGroups = new ArrayList<>();
    List<NewHappyGiveGroup2> newHappyGiveParentListGroups = new ArrayList<>();

    public AgentDetailEditInfo2.DataBean.AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    /**
     * Returns the live list, not a copy: adding a group to it changes what later calls return.
     */
    public List<BPListBeanGroup2> getBpListBeanGroups() {
        return bpListBeanGroups;
    }

    public List<BPListBeanGroup2> getBpListParentBeanGroups() {
        return bpListParentBeanGroups;
    }

    public List<HappyBackBeanGroup2> getHappyBackListBeanGroups() {
        return happyBackListBeanGroups;
    }

    public List<HappyBackBeanGroup2> getHappyBackListParentBeanGroups() {
        return happyBackListParentBeanGroups;
    }

    public List<NewHappyGiveGroup2> getNewHappyGiveListGroups() {
        return newHappyGiveListGroups;
    }

    public List<NewHappyGiveGroup2> getNewHappyGiveParentListGroups() {
        return newHappyGiveParentListGroups;
    }

    public void setAgentInfo(AgentDetailEditInfo2.DataBean.AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    /**
     * Stores the reference as given, with no copy; passing null makes the matching getter return
     * null instead of an empty list.
     */
    public void setBpListBeanGroups(List<BPListBeanGroup2> bpListBeanGroups) {
        this.bpListBeanGroups = bpListBeanGroups;
    }

    public void setBpListParentBeanGroups(List<BPListBeanGroup2> bpListParentBeanGroups) {
        this.bpListParentBeanGroups = bpListParentBeanGroups;
    }

    public void setHappyBackListBeanGroups(List<HappyBackBeanGroup2> happyBackListBeanGroups) {
        this.happyBackListBeanGroups = happyBackListBeanGroups;
    }

    public void setHappyBackListParentBeanGroups(List<HappyBackBeanGroup2> happyBackListParentBeanGroups) {
        this.happyBackListParentBeanGroups = happyBackListParentBeanGroups;
    }

    public void setNewHappyGiveListGroups(List<NewHappyGiveGroup2> newHappyGiveListGroups) {
        this.newHappyGiveListGroups = newHappyGiveListGroups;
    }

    public void setNewHappyGiveParentListGroups(List<NewHappyGiveGroup2> newHappyGiveParentListGroups) {
        this.newHappyGiveParentListGroups = newHappyGiveParentListGroups;
    }
}
