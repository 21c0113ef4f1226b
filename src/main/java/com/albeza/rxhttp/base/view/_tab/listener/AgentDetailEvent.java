package com.albeza.rxhttp.base.view._tab.listener;

/**
 * AppBus event for the agent detail tabs: the tab index it concerns and a mark.
 */
public class AgentDetailEvent {
    private int index;
    private String mark;

    public AgentDetailEvent(int index, String mark) {
        this.index = index;
        this.mark = mark;
    }

    public int getIndex() {
        return index;
    }

    public String getMark() {
        return mark;
    }
}
