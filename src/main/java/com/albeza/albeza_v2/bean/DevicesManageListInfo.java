/*
 * Wraps a device list response: a numeric code, a count, a message, a success flag and a list of
 * DataBean rows. Each row holds terminal, merchant and agent details as strings, plus a few ints
 * and a selection flag. Both classes implement Serializable, and no field is validated or derived
 * from another.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

//设备管理数据列表
public class DevicesManageListInfo implements Serializable{

    /**
     * code and count read 0 and success reads false when never set. count is stored as given and
     * is not compared with the size of data.
     */
    private int code;
    private int count;
    private String message;
    private boolean success;
    /**
     * data is null until set, and getData returns the stored list itself rather than a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        /**
         * PSAM_NO and SN keep their upper-case spelling in the accessor names getPSAM_NO,
         * setPSAM_NO, getSN and setSN.
         */
        private String PSAM_NO;
        private String SN;
        private String activity_type;
        private String activity_type_no;
        private String agent_name;
        private String agent_no;
        private String agent_node;
        private String bp_id;
        private String cashier_no;
        private String collection_code;
        /**
         * create_time, start_time and last_check_in_time are stored as strings with no parsing or
         * format check.
         */
        private String create_time;
        private String hlf_active;
        /**
         * id and need_check are ints that default to 0. need_check is an int code, not a boolean.
         */
        private int id;
        private String last_check_in_time;
        private String merchant_name;
        private String merchant_no;
        private String model;
        private int need_check;
        private String open_status;
        private String pos_type;
        private String start_time;
        private String terminal_id;
        private String type;
        /**
         * This is the only field with an initializer, so a new row starts unselected. It is a
         * boxed Boolean, so setClickSelection(null) can store null, and unboxing that result to
         * boolean would throw NullPointerException.
         */
        private Boolean isClickSelection=false;//是否选择了了
        public String getActivity_type() {
            return activity_type;
        }

        public String getActivity_type_no() {
            return activity_type_no;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_no() {
            return agent_no;
        }

        public String getAgent_node() {
            return agent_node;
        }

        public String getBp_id() {
            return bp_id;
        }

        public String getCashier_no() {
            return cashier_no;
        }

        /**
         * The accessor pair drops the field's "is" prefix, giving getClickSelection and
         * setClickSelection.
         */
        public Boolean getClickSelection() {
            return isClickSelection;
        }

        public String getCollection_code() {
            return collection_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHlf_active() {
            return hlf_active;
        }

        public int getId() {
            return id;
        }

        public String getLast_check_in_time() {
            return last_check_in_time;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_no() {
            return merchant_no;
        }

        public String getModel() {
            return model;
        }

        public int getNeed_check() {
            return need_check;
        }

        public String getOpen_status() {
            return open_status;
        }

        public String getPSAM_NO() {
            return PSAM_NO;
        }

        public String getPos_type() {
            return pos_type;
        }

        public String getSN() {
            return SN;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTerminal_id() {
            return terminal_id;
        }

        public String getType() {
            return type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public void setActivity_type_no(String activity_type_no) {
            this.activity_type_no = activity_type_no;
        }

        public void setAgent_name(String agent_name) {
            this.agent_name = agent_name;
        }

        public void setAgent_no(String agent_no) {
            this.agent_no = agent_no;
        }

        public void setAgent_node(String agent_node) {
            this.agent_node = agent_node;
        }

        public void setBp_id(String bp_id) {
            this.bp_id = bp_id;
        }

        public void setCashier_no(String cashier_no) {
            this.cashier_no = cashier_no;
        }

        /**
         * Assigns without "this." because the parameter clickSelection differs from the field name
         * isClickSelection.
         */
        public void setClickSelection(Boolean clickSelection) {
            isClickSelection = clickSelection;
        }

        public void setCollection_code(String collection_code) {
            this.collection_code = collection_code;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHlf_active(String hlf_active) {
            this.hlf_active = hlf_active;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLast_check_in_time(String last_check_in_time) {
            this.last_check_in_time = last_check_in_time;
        }

        public void setMerchant_name(String merchant_name) {
            this.merchant_name = merchant_name;
        }

        public void setMerchant_no(String merchant_no) {
            this.merchant_no = merchant_no;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNeed_check(int need_check) {
            this.need_check = need_check;
        }

        public void setOpen_status(String open_status) {
            this.open_status = open_status;
        }

        public void setPSAM_NO(String PSAM_NO) {
            this.PSAM_NO = PSAM_NO;
        }

        public void setPos_type(String pos_type) {
            this.pos_type = pos_type;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTerminal_id(String terminal_id) {
            this.terminal_id = terminal_id;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
