/*
 * Holds optional filter criteria as strings, most as a raw value with a matching "_name" field
 * beside it, through plain getters and setters. It implements Serializable, and since every field
 * is a String, an instance serializes whole.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * No checks are done here. Every field starts null, setters accept any string including null or
 * empty, and nothing ties a value field to its "_name" partner, so callers must keep each pair
 * consistent themselves.
 */
public class AddRequireQueryFilterOption implements Serializable{

    /**
     * agentName is camel case while the other fields use underscores, and each getter and setter
     * follows its own field's spelling.
     */
    private String agentName;
    private String agent_no;
    private String bp_id;
    private String bp_id_name;
    /**
     * Both creation dates are plain strings with no parsing or format rule, and nothing checks
     * that create_start_date comes before create_end_date.
     */
    private String create_end_date;
    private String create_start_date;
    /**
     * include_son is a String rather than a boolean, so its accepted values are only what the
     * sender and receiver agree on.
     */
    private String include_son;
    private String include_son_name;
    private String merchant_name;
    private String merchant_status;
    private String merchant_status_name;
    private String pos_type;
    private String pos_type_name;

    public String getAgentName() {
        return agentName;
    }

    public String getAgent_no() {
        return agent_no;
    }

    public String getBp_id() {
        return bp_id;
    }

    public String getBp_id_name() {
        return bp_id_name;
    }

    public String getCreate_end_date() {
        return create_end_date;
    }

    public String getCreate_start_date() {
        return create_start_date;
    }

    public String getInclude_son() {
        return include_son;
    }

    public String getInclude_son_name() {
        return include_son_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_status() {
        return merchant_status;
    }

    public String getMerchant_status_name() {
        return merchant_status_name;
    }

    public String getPos_type() {
        return pos_type;
    }

    public String getPos_type_name() {
        return pos_type_name;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgent_no(String agent_no) {
        this.agent_no = agent_no;
    }

    public void setBp_id(String bp_id) {
        this.bp_id = bp_id;
    }

    public void setBp_id_name(String bp_id_name) {
        this.bp_id_name = bp_id_name;
    }

    public void setCreate_end_date(String create_end_date) {
        this.create_end_date = create_end_date;
    }

    public void setCreate_start_date(String create_start_date) {
        this.create_start_date = create_start_date;
    }

    public void setInclude_son(String include_son) {
        this.include_son = include_son;
    }

    public void setInclude_son_name(String include_son_name) {
        this.include_son_name = include_son_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMerchant_status(String merchant_status) {
        this.merchant_status = merchant_status;
    }

    public void setMerchant_status_name(String merchant_status_name) {
        this.merchant_status_name = merchant_status_name;
    }

    public void setPos_type(String pos_type) {
        this.pos_type = pos_type;
    }

    public void setPos_type_name(String pos_type_name) {
        this.pos_type_name = pos_type_name;
    }

}
