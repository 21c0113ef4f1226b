/*
 * Builds a serializable holder of strings plus a picture list from a
 * SurveyOrderInfoProto.ContactRecord, or fills it with empty values when it is given none. The
 * converting constructor does all the work once. After that the object is a plain holder that is
 * read and changed only through its getters and setters. The no-argument constructor passes null
 * to the converting one, so both constructors leave every field non-null at construction.
 */
package com.albeza.albeza_v2.model;

import app.rpc.SurveyOrderInfoProto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReplyRecordInfo implements Serializable{

    /**
     * 回访结果
     */
    private String replyResult;

    /**
     * 回访人
     */
    private String agentName;
    /**
     * 持卡人姓名
     */
    private String scardholderName;
    /**
     * 持卡人电话
     */
    private String scardholderPhone;
    /**
     * 商户地址
     */
    private String address;

    /**
     * 回访人姓名
     */
    private String agentRealName;
    /**
     * 商户所在地市
     */
    private String city;
    /**
     * 回访人电话
     */
    private String agentPhone;
    /**
     * 回访备注
     */
    private String replyRemarks;
    /**
     * 回访时间
     */
    private String replyTime;
    /**
     * 回访图片列表
     */
    private List<PicsListBean> picsLists;

    /**
     * Copied from the record's owner field and kept apart from replyResult, which comes from the
     * record's id.
     */
    private String reply_result_value;

    /**
     * Passing null selects the empty branch, so a bare instance reads "" from every string getter
     * and gets an empty, modifiable list instead of null.
     */
    public ReplyRecordInfo() {
        this(null);
    }

    public String getAddress() {
        return this.address;
    }

    public String getAgentName() {
        return this.agentName;
    }

    public String getAgentPhone() {
        return this.agentPhone;
    }

    public String getAgentRealName() {
        return this.agentRealName;
    }

    public String getCity() {
        return this.city;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object.
     */
    public List<PicsListBean> getPicsLists() {
        return this.picsLists;
    }

    public String getReplyRemarks() {
        return this.replyRemarks;
    }

    public String getReplyResult() {
        return this.replyResult;
    }

    public String getReplyTime() {
        return this.replyTime;
    }

    public String getReply_result_value() {
        return this.reply_result_value;
    }

    public String getScardholderName() {
        return this.scardholderName;
    }

    public String getScardholderPhone() {
        return this.scardholderPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public void setAgentRealName(String agentRealName) {
        this.agentRealName = agentRealName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPicsLists(List<PicsListBean> picsLists) {
        this.picsLists = picsLists;
    }

    public void setReplyRemarks(String replyRemarks) {
        this.replyRemarks = replyRemarks;
    }

    public void setReplyResult(String replyResult) {
        this.replyResult = replyResult;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReply_result_value(String reply_result_value) {
        this.reply_result_value = reply_result_value;
    }

    public void setScardholderName(String scardholderName) {
        this.scardholderName = scardholderName;
    }

    public void setScardholderPhone(String scardholderPhone) {
        this.scardholderPhone = scardholderPhone;
    }


    /**
     * Copies the record's fields one by one using the pairing below, which goes by position rather
     * than by matching names: id becomes replyResult, name becomes agentName, description becomes
     * scardholderName, and so on down to owner for reply_result_value. Any field that is null in
     * the record stays null here.
     */
    public ReplyRecordInfo(SurveyOrderInfoProto.ContactRecord replyDetail) {
        if (replyDetail == null) {
            replyResult = "";
            agentName = "";
            scardholderName = "";
            scardholderPhone = "";
            agentRealName = "";
            city = "";
            address = "";
            agentPhone = "";
            replyRemarks = "";
            replyTime = "";
            // Each instance gets a fresh list, so two empty objects never share one.
            picsLists = new ArrayList<>();
            reply_result_value = "";
        } else {
            replyResult = replyDetail.id;
            agentName = replyDetail.name;
            scardholderName = replyDetail.description;
            scardholderPhone = replyDetail.address;
            agentRealName = replyDetail.city;
            city = replyDetail.region;
            address = replyDetail.country;
            agentPhone = replyDetail.phone;
            replyRemarks = replyDetail.email;
            replyTime = replyDetail.website;
            picsLists = new ArrayList<>();
            // contacts must not be null, because Arrays.asList rejects a null array. Each label
            // becomes one PicsListBean in array order, so an empty array gives an empty list.
            List<SurveyOrderInfoProto.Label> labels =Arrays.asList(replyDetail.contacts);
            for (SurveyOrderInfoProto.Label label : labels) {
                PicsListBean bean = new PicsListBean(label);
                picsLists.add(bean);
            }
            reply_result_value = replyDetail.owner;
        }
    }

}
