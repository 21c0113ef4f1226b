package com.albeza.rxhttp.base.view._tab.listener;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the agent filter chosen on AgentInfoManagerAct to its tab fragments over AppBus.
 */
public class ParamsEvent {
    private Map<String, String> params;

    public ParamsEvent(Map<String, String> params) {
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
