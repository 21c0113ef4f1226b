package com.albeza.rxhttp.base.view._tab.listener;

/**
 * Posted on AppBus when the device list enters or leaves recovery mode.
 */
public class DevRecoveryEvent {
    private boolean showRecovery;

    public DevRecoveryEvent(boolean showRecovery) {
        this.showRecovery = showRecovery;
    }

    public boolean isShowRecovery() {
        return showRecovery;
    }
}
