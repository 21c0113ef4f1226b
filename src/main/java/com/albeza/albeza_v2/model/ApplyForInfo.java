/*
 * Plain holder for one application record, filled only through setters. Unlike the other models
 * here, it does not implement Serializable.
 */
package com.albeza.albeza_v2.model;

public class ApplyForInfo {
    // 申请人编号
    private String agentNO;
    // 申请人姓名
    private String agentName;
    // 申请时间
    private String applyTime;
    // 设备名称
    private String deviceName;
    // 处理状态
    private int handleState;

    public String getAgentNO() {
        return agentNO;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * handleState is an int with no initializer, so it reads 0 until setHandleState is called,
     * while the String fields read null.
     */
    public int getHandleState() {
        return handleState;
    }

    public void setAgentNO(String agentNO) {
        this.agentNO = agentNO;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }
}
