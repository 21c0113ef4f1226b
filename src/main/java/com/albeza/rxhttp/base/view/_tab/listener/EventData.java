package com.albeza.rxhttp.base.view._tab.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * General AppBus event: a message type (5 settle card bound, 6 safe settings changed), a map of
 * string values (tab counts "count_kxf", "count_all", "count_dsz"; refresh flags "kxf_refresh",
 * "all_refresh") or a page index (AppUtils.sendPageIndex). The map is never null.
 */
public class EventData {
    private int messageType;
    private int pageIndex;
    private Map<String, String> dataMap = new HashMap<>();

    public int getMessageType() {
        return messageType;
    }

    /**
     * Returns the event, so it can be posted in one expression.
     */
    public EventData setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap == null ? new HashMap<String, String>() : dataMap;
    }

    @Override
    public String toString() {
        return "EventData{" +
                "messageType=" + messageType +
                ", pageIndex=" + pageIndex +
                ", dataMap=" + dataMap +
                '}';
    }
}
