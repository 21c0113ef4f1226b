/*
 * Collects a code and a message plus optional error details: a single ErrorTipMsg and two maps
 * keyed by string, one mapping to ErrorTipMsg and one to ActivityErrorBeanInfo.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 新增/修改下级代理的校验结果: 返回码、提示, 以及服务端按项给出的错误提示
 * (errorMap 一条, bpErrorMap 按产品, activityErrorMap 按活动)
 */
public class ErrorTipMsgTotal implements Serializable {
    private int code;
    private String message;
    /**
     * Has a setter but no getter, so within this code it is write-only.
     */
    private ErrorTipMsg errorMap;
    private Map<String, ErrorTipMsg> bpErrorMap;
    private Map<String, ActivityErrorBeanInfo> activityErrorMap;

    /**
     * Only code and message are set here. All three error fields stay null until their setters
     * run, so readers of the maps must check for null.
     */
    public ErrorTipMsgTotal(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorMap(ErrorTipMsg errorMap) {
        this.errorMap = errorMap;
    }

    public Map<String, ErrorTipMsg> getBpErrorMap() {
        return bpErrorMap;
    }

    public void setBpErrorMap(Map<String, ErrorTipMsg> bpErrorMap) {
        this.bpErrorMap = bpErrorMap;
    }

    public Map<String, ActivityErrorBeanInfo> getActivityErrorMap() {
        return activityErrorMap;
    }

    public void setActivityErrorMap(Map<String, ActivityErrorBeanInfo> activityErrorMap) {
        this.activityErrorMap = activityErrorMap;
    }
}
