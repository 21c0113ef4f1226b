/*
 * Holds a list of business product entries, each pairing a product id and name with a hardware id
 * and a type name. There are only getters, so within this code the values can only arrive from
 * outside, for example through deserialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 代理商的业务产品(merchantInfo/getAgentBusiness/{agentNo}): 产品编号、名称及其类型。
 */
public class AgentBusinessRsBean implements Serializable {
    /**
     * Stays null until filled, so callers that loop over it should check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String bp_id;
        private String bp_name;
        private String hp_id;
        private String type_name;

        public String getBp_id() {
            return bp_id;
        }

        public String getBp_name() {
            return bp_name;
        }

        public String getHp_id() {
            return hp_id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
