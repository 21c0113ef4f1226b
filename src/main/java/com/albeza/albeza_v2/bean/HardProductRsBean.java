/*
 * Holds a list of hardware product entries, each with a getter-only hardware id and type name and
 * the business product id and name. It has the same four fields as AgentBusinessRsBean, in a
 * different order.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 代理商的硬件产品(merchantInfo/getHardProduct/{agentNo}): 硬件编号、类型名及所属业务产品。
 */
public class HardProductRsBean implements Serializable {
    /**
     * Null until filled, so a missing list and an empty one differ only as null versus empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String hp_id;
        private String type_name;
        private String bp_id;
        private String bp_name;

        public String getHp_id() {
            return hp_id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getBp_id() {
            return bp_id;
        }

        public String getBp_name() {
            return bp_name;
        }
    }
}
