package com.albeza.rxhttp.base.view._tab.listener;

/**
 * Posted on AppBus when a device list reset its filter; selectType names what was reset ("1" and
 * "3" the SN range, "2" the activity and agent filter).
 */
public class DevResetEvent {
    private String selectType;

    public DevResetEvent(String selectType) {
        this.selectType = selectType;
    }

    public String getSelectType() {
        return selectType;
    }
}
