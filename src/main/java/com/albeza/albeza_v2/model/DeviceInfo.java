/*
 * Carries one device record as plain text fields plus a single boolean selection flag, with a
 * getter and setter per field and a toString that prints them all. No method computes or checks
 * anything, so whatever strings a caller or deserializer sets come back unchanged, and every
 * String field is null until set. Being Serializable, an instance can be passed whole wherever
 * Java serialization is used.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 设备信息的实体类
 */

public class DeviceInfo implements Serializable {

    /**
     * Because its first two letters are uppercase, JavaBeans introspection keeps the property name
     * from getSN and setSN as SN, matching this field.
     */
    private String SN;
    private String pasm;
    private String terminal;
    private String state;
    private String model;
    private String startTime;
    private String createTime;
    private String merchantName;
    private String merchantNo;
    private String agentName;
    private String activityName;
    private String agentNo;
    /**
     * These two availability markers are Strings, not booleans, so they hold whatever value was
     * set and are null when never set; test them as text.
     */
    private String canIssue;      // 可下发
    private String canRecycle;    // 可回收

    /**
     * The only primitive field, so it starts false rather than null; its accessor follows the
     * boolean is-prefix, giving isIscheck.
     */
    private boolean ischeck;

    public String getActivityName() {
        return activityName;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getCanIssue() {
        return canIssue;
    }

    public String getCanRecycle() {
        return canRecycle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getModel() {
        return model;
    }

    public String getPasm() {
        return pasm;
    }

    public String getSN() {
        return SN;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getTerminal() {
        return terminal;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setCanIssue(String canIssue) {
        this.canIssue = canIssue;
    }

    public void setCanRecycle(String canRecycle) {
        this.canRecycle = canRecycle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * The parameter name differs from the field, but the value is stored directly into
     * merchantName.
     */
    public void setMerchantName(String mer_name) {
        this.merchantName = mer_name;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPasm(String pasm) {
        this.pasm = pasm;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    @Override
    public String toString() {
        // Lists every field, but not in declaration order: agentName and agentNo come before
        // merchantNo and merchantName, and activityName is last. Unset strings print as quoted
        // text, e.g. SN='null', while ischeck is unquoted, e.g. ischeck=false.
        return "DeviceInfo{" +
                "SN='" + SN + '\'' +
                ", pasm='" + pasm + '\'' +
                ", terminal='" + terminal + '\'' +
                ", state='" + state + '\'' +
                ", model='" + model + '\'' +
                ", startTime='" + startTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", agentName='" + agentName + '\'' +
                ", agentNo='" + agentNo + '\'' +
                ", merchantNo='" + merchantNo + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", canIssue='" + canIssue + '\'' +
                ", canRecycle='" + canRecycle + '\'' +
                ", ischeck=" + ischeck +
                ", activityName='" + activityName + '\'' +
                '}';
    }
}
