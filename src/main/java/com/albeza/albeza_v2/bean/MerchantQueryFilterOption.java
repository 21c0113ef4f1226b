/*
 * Mutable holder of one merchant query's criteria: every field is a String with a plain getter and
 * setter, and no value is checked, trimmed or related to another. Several criteria come as a code
 * plus its display text, such as queryScope with queryScopeName, riskStatus with riskStatusName
 * and merchantStatus with merchantStatusName. Because fields are used by their names, renaming one
 * changes the parameter it supplies and the key it is stored under.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 商户查询筛选条件: 商户管理页(MerchantManagerAct)的查询范围、搜索/排序方式和筛选页的各项条件。
 * 以 JSON 存于 "merchantQueryCri", 每个字段按其名并入列表请求的参数。
 */
public class MerchantQueryFilterOption implements Serializable {
    /**
     * queryScope and queryScopeName are set separately, so a caller that changes the scope must
     * also update its name or the two will disagree.
     */
    private String queryScope;
    private String queryScopeName;
    /**
     * searchType and sortType hold the chosen option codes; searchKeywork is the typed text, and
     * its name is spelled as declared, so the getter is getSearchKeywork.
     */
    private String searchType;
    private String sortType;
    private String searchKeywork;
    /**
     * agentNo, agentName and agentNode describe one agent; they are stored separately, so clearing
     * a chosen agent means setting all three.
     */
    private String agentNo;
    private String agentName;
    private String agentNode;
    /**
     * teamId and teamName form another code and text pair, and neither is filled from the other.
     */
    private String teamId;
    private String teamName;
    /**
     * theOpenBpId and theOpenBpName identify a business product; the Id is the value to match, and
     * the Name is only its label.
     */
    private String theOpenBpId;
    private String theOpenBpName;
    /**
     * hlfActive and hlfActiveName follow the same code and label split.
     */
    private String hlfActive;
    private String hlfActiveName;
    /**
     * riskStatus and merchantStatus, each paired with a Name field, hold status codes; nothing
     * here limits them to any set of values.
     */
    private String riskStatus;
    private String riskStatusName;
    private String merchantStatus;
    private String merchantStatusName;
    /**
     * province, city and district are kept apart, with merchantArea as a separate field; no setter
     * fills one from the others.
     */
    private String province;
    private String city;
    private String district;
    private String merchantArea;
    /**
     * Both time ranges are plain Strings with no parsing and no check that start is before end, so
     * a reversed range such as a start after the end is stored as given.
     */
    private String startCreateTime;
    private String endCreateTime;
    private String startTransTime;
    private String endTransTime;

    public String getQueryScope() {
        return queryScope;
    }

    /**
     * Like every setter here, this one accepts null or empty text and stores it unchanged.
     */
    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public String getQueryScopeName() {
        return queryScopeName;
    }

    public void setQueryScopeName(String queryScopeName) {
        this.queryScopeName = queryScopeName;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSearchKeywork() {
        return searchKeywork;
    }

    public void setSearchKeywork(String searchKeywork) {
        this.searchKeywork = searchKeywork;
    }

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

    public String getAgentNode() {
        return agentNode;
    }

    public void setAgentNode(String agentNode) {
        this.agentNode = agentNode;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTheOpenBpId() {
        return theOpenBpId;
    }

    public void setTheOpenBpId(String theOpenBpId) {
        this.theOpenBpId = theOpenBpId;
    }

    public String getTheOpenBpName() {
        return theOpenBpName;
    }

    public void setTheOpenBpName(String theOpenBpName) {
        this.theOpenBpName = theOpenBpName;
    }

    public String getHlfActive() {
        return hlfActive;
    }

    public void setHlfActive(String hlfActive) {
        this.hlfActive = hlfActive;
    }

    public String getHlfActiveName() {
        return hlfActiveName;
    }

    public void setHlfActiveName(String hlfActiveName) {
        this.hlfActiveName = hlfActiveName;
    }

    public String getRiskStatus() {
        return riskStatus;
    }

    public void setRiskStatus(String riskStatus) {
        this.riskStatus = riskStatus;
    }

    public String getRiskStatusName() {
        return riskStatusName;
    }

    public void setRiskStatusName(String riskStatusName) {
        this.riskStatusName = riskStatusName;
    }

    public String getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(String merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public String getMerchantStatusName() {
        return merchantStatusName;
    }

    public void setMerchantStatusName(String merchantStatusName) {
        this.merchantStatusName = merchantStatusName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMerchantArea() {
        return merchantArea;
    }

    public void setMerchantArea(String merchantArea) {
        this.merchantArea = merchantArea;
    }

    public String getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(String startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    public void setEndCreateTime(String endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public String getStartTransTime() {
        return startTransTime;
    }

    public void setStartTransTime(String startTransTime) {
        this.startTransTime = startTransTime;
    }

    public String getEndTransTime() {
        return endTransTime;
    }

    public void setEndTransTime(String endTransTime) {
        this.endTransTime = endTransTime;
    }

}
