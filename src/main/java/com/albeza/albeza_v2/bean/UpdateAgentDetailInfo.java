/*
 * Bundles three lists of AgentDetailEditInfo2 beans (BP, happy-back and new-happy-give entries)
 * into one serializable object, filled in a single constructor call.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateAgentDetailInfo implements Serializable {

    /**
     * Typed by AgentDetailEditInfo2's nested beans, which are different classes from the
     * AgentDetailEditInfo beans held in SuperAgentDetailEditInfo.
     */
    private List<AgentDetailEditInfo2.DataBean.BpListBean> bpList;
    private List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBack;
    private List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGive;


    /**
     * Keeps the caller's list references without copying or null checks, so later changes to those
     * lists show through this object and a null argument stays null. There is no no-argument
     * constructor, so every creator must supply all three lists.
     */
    public UpdateAgentDetailInfo(List<AgentDetailEditInfo2.DataBean.BpListBean> bpList, List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBack, List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGive) {
        this.bpList = bpList;
        this.happyBack = happyBack;
        this.newHappyGive = newHappyGive;
    }

    public List<AgentDetailEditInfo2.DataBean.BpListBean> getBpList() {
        return bpList;
    }

    public List<AgentDetailEditInfo2.DataBean.HappyBackBean> getHappyBack() {
        return happyBack;
    }

    public List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> getNewHappyGive() {
        return newHappyGive;
    }

    public void setBpList(List<AgentDetailEditInfo2.DataBean.BpListBean> bpList) {
        this.bpList = bpList;
    }

    public void setHappyBack(List<AgentDetailEditInfo2.DataBean.HappyBackBean> happyBack) {
        this.happyBack = happyBack;
    }

    public void setNewHappyGive(List<AgentDetailEditInfo2.DataBean.NewHappyGiveBean> newHappyGive) {
        this.newHappyGive = newHappyGive;
    }
}
