/*
 * Holds seventeen string filter values, set one by one through setters and read back through
 * getters, with a toString that prints them all in declaration order. Every field starts as an
 * empty string except flag, which starts as "1", so an untouched instance has no filter set apart
 * from that flag. No setter checks its input. A null replaces the default and later prints as null
 * in toString. The start/end pairs for the two time ranges are stored as given, with no check of
 * order or format.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class SelectBySyskeyInfo implements Serializable {
    /**
     * Each field defaults to "", so its getter returns empty text rather than null until a setter
     * is given null.
     */
    private String agent_name = "";
    private String acq_merchant_no = "";
    private String order_no = "";
    private String acq_reference_no = "";
    private String trans_account_no = "";
    private String order_type_code = "";
    private String order_service_code = "";
    private String reply_status = "";
    private String agent_issue_deal_status = "";
    /**
     * This is the only non-empty default, so a caller that wants it cleared must call setFlag
     * explicitly.
     */
    private String flag = "1";
    private String pay_method = "";
    private String trans_status = "";
    /**
     * Paired with create_time_end to bound a range. Both are free-form strings, so an end earlier
     * than its start is kept as is.
     */
    private String create_time_start = "";
    private String create_time_end = "";
    /**
     * A second range, paired with reply_end_time_end, under the same rule as the creation-time
     * pair.
     */
    private String reply_end_time_start = "";
    private String reply_end_time_end = "";
    /**
     * Last field declared and last printed in toString. A new field must be added to both places
     * for the output to stay complete.
     */
    private String agent_node = "";



    public String getAcq_merchant_no() {
        return acq_merchant_no;
    }

    public String getAcq_reference_no() {
        return acq_reference_no;
    }

    public String getAgent_issue_deal_status() {
        return agent_issue_deal_status;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_node() {
        return agent_node;
    }

    public String getCreate_time_end() {
        return create_time_end;
    }

    public String getCreate_time_start() {
        return create_time_start;
    }

    public String getFlag() {
        return flag;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_service_code() {
        return order_service_code;
    }

    public String getOrder_type_code() {
        return order_type_code;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getReply_end_time_end() {
        return reply_end_time_end;
    }

    public String getReply_end_time_start() {
        return reply_end_time_start;
    }

    public String getReply_status() {
        return reply_status;
    }

    public String getTrans_account_no() {
        return trans_account_no;
    }

    public String getTrans_status() {
        return trans_status;
    }

    public void setAcq_merchant_no(String acq_merchant_no) {
        this.acq_merchant_no = acq_merchant_no;
    }

    public void setAcq_reference_no(String acq_reference_no) {
        this.acq_reference_no = acq_reference_no;
    }

    public void setAgent_issue_deal_status(String agent_issue_deal_status) {
        this.agent_issue_deal_status = agent_issue_deal_status;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public void setAgent_node(String agent_node) {
        this.agent_node = agent_node;
    }

    public void setCreate_time_end(String create_time_end) {
        this.create_time_end = create_time_end;
    }

    public void setCreate_time_start(String create_time_start) {
        this.create_time_start = create_time_start;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_service_code(String order_service_code) {
        this.order_service_code = order_service_code;
    }

    public void setOrder_type_code(String order_type_code) {
        this.order_type_code = order_type_code;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setReply_end_time_end(String reply_end_time_end) {
        this.reply_end_time_end = reply_end_time_end;
    }

    public void setReply_end_time_start(String reply_end_time_start) {
        this.reply_end_time_start = reply_end_time_start;
    }

    public void setReply_status(String reply_status) {
        this.reply_status = reply_status;
    }

    public void setTrans_account_no(String trans_account_no) {
        this.trans_account_no = trans_account_no;
    }

    public void setTrans_status(String trans_status) {
        this.trans_status = trans_status;
    }

    /**
     * Builds one line with every field in single quotes, in declaration order; a fresh instance
     * prints agent_name='' and so on through flag='1'. A null field prints as 'null' inside the
     * quotes, because string concatenation turns null into the text null.
     */
    @Override
    public String toString() {
        return "SelectBySyskeyInfo{" +
                "agent_name='" + agent_name + '\'' +
                ", acq_merchant_no='" + acq_merchant_no + '\'' +
                ", order_no='" + order_no + '\'' +
                ", acq_reference_no='" + acq_reference_no + '\'' +
                ", trans_account_no='" + trans_account_no + '\'' +
                ", order_type_code='" + order_type_code + '\'' +
                ", order_service_code='" + order_service_code + '\'' +
                ", reply_status='" + reply_status + '\'' +
                ", agent_issue_deal_status='" + agent_issue_deal_status + '\'' +
                ", flag='" + flag + '\'' +
                ", pay_method='" + pay_method + '\'' +
                ", trans_status='" + trans_status + '\'' +
                ", create_time_start='" + create_time_start + '\'' +
                ", create_time_end='" + create_time_end + '\'' +
                ", reply_end_time_start='" + reply_end_time_start + '\'' +
                ", reply_end_time_end='" + reply_end_time_end + '\'' +
                ", agent_node='" + agent_node + '\'' +
                '}';
    }
}
