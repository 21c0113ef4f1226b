/*
 * Holds the conditions of a detail query as String fields, many as a value paired with a ...Name
 * field for its label, plus temp copies of subType and activityData. Every method but reset reads
 * or writes one field with no check. reset nulls every field it names in a single call. The class
 * implements Serializable and every field is a String, so the whole set serializes as one object
 * without extra code.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

public class ActMerDetailsFilterInfo implements Serializable {

    /**
     * reset nulls this pair, so the agent must be set again after every reset before the object
     * describes a query.
     */
    private String agentNo;
    private String agentName;
    /**
     * reset never touches this field, so it keeps its value across resets while the fields reset
     * names go back to null.
     */
    private String queryScope;
    private String subType;
    private String subTypeName;
    /**
     * A second subType slot with its own name, kept apart from subType and subTypeName; reset
     * clears both slots together.
     */
    private String tempSubType;
    private String tempSubTypeName;
    private String activityData;
    private String activityDataName;
    private String activityTypeName;
    /**
     * Unlike tempSubType, tempActivityData has no Name partner; its label, if any, is held
     * elsewhere.
     */
    private String tempActivityData;
    /**
     * Pairs with activityTypeName, which is declared above; reset clears both on the same line.
     */
    private String activityTypeNo;
    private String activityDataStatus;
    private String activityDataStatusName;
    /**
     * Times stay strings: nothing here parses them or checks that startTime comes before endTime,
     * so the format is whatever the caller writes.
     */
    private String startTime;
    private String endTime;
    private String merchantNo;
    private String merchantName;
    private String phone;
    /**
     * sortType and its label sortTypeName are set separately; the class never derives one from the
     * other.
     */
    private String sortType;
    private String sortTypeName;
    private String startActivityTime;
    private String endActivityTime;
    /**
     * Each status code has a ...Name label beside it, and the setters keep the two in step only if
     * the caller sets both.
     */
    private String rewardStatus;
    private String rewardStatusName;
    private String deductionStatus;
    private String deductionStatusName;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public String getTempSubType() {
        return tempSubType;
    }

    public void setTempSubType(String tempSubType) {
        this.tempSubType = tempSubType;
    }

    public String getTempSubTypeName() {
        return tempSubTypeName;
    }

    public void setTempSubTypeName(String tempSubTypeName) {
        this.tempSubTypeName = tempSubTypeName;
    }

    public String getActivityData() {
        return activityData;
    }

    public void setActivityData(String activityData) {
        this.activityData = activityData;
    }

    public String getActivityDataName() {
        return activityDataName;
    }

    public void setActivityDataName(String activityDataName) {
        this.activityDataName = activityDataName;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getTempActivityData() {
        return tempActivityData;
    }

    public void setTempActivityData(String tempActivityData) {
        this.tempActivityData = tempActivityData;
    }

    public String getActivityTypeNo() {
        return activityTypeNo;
    }

    public void setActivityTypeNo(String activityTypeNo) {
        this.activityTypeNo = activityTypeNo;
    }

    public String getActivityDataStatus() {
        return activityDataStatus;
    }

    public void setActivityDataStatus(String activityDataStatus) {
        this.activityDataStatus = activityDataStatus;
    }

    public String getActivityDataStatusName() {
        return activityDataStatusName;
    }

    public void setActivityDataStatusName(String activityDataStatusName) {
        this.activityDataStatusName = activityDataStatusName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getStartActivityTime() {
        return startActivityTime;
    }

    public void setStartActivityTime(String startActivityTime) {
        this.startActivityTime = startActivityTime;
    }

    public String getEndActivityTime() {
        return endActivityTime;
    }

    public void setEndActivityTime(String endActivityTime) {
        this.endActivityTime = endActivityTime;
    }

    public String getRewardStatus() {
        return rewardStatus;
    }

    public void setRewardStatus(String rewardStatus) {
        this.rewardStatus = rewardStatus;
    }

    public String getDeductionStatus() {
        return deductionStatus;
    }

    public void setDeductionStatus(String deductionStatus) {
        this.deductionStatus = deductionStatus;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getSortTypeName() {
        return sortTypeName;
    }

    public void setSortTypeName(String sortTypeName) {
        this.sortTypeName = sortTypeName;
    }

    public String getRewardStatusName() {
        return rewardStatusName;
    }

    public void setRewardStatusName(String rewardStatusName) {
        this.rewardStatusName = rewardStatusName;
    }

    public String getDeductionStatusName() {
        return deductionStatusName;
    }

    public void setDeductionStatusName(String deductionStatusName) {
        this.deductionStatusName = deductionStatusName;
    }

     /**
     * Clears every condition but the scope, the agent included, so the caller sets the agent again.
     */
    public void reset() {
        // Chained assignment sets null right to left along each line, so each line nulls every
        // field it names.
        agentNo = agentName = null;
        subType = subTypeName = tempSubType = tempSubTypeName = null;
        activityData = activityDataName = activityTypeName = tempActivityData = activityTypeNo = null;
        activityDataStatus = activityDataStatusName = null;
        // Lines group fields by condition; a field added to the class must be added to one of
        // these lines, or it keeps its value across reset.
        startTime = endTime = merchantNo = merchantName = phone = sortType = sortTypeName = null;
        startActivityTime = endActivityTime = rewardStatus = rewardStatusName = deductionStatus = deductionStatusName = null;
    }
}
