package com.albeza.rxhttp.base.view._tab.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Posted on AppBus when a sub-agent was added, so the agent lists reload.
 */
public class AddAgentLowerEvent {
    private Map<String, String> dataMap = new HashMap<>();

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap == null ? new HashMap<String, String>() : dataMap;
    }
}
