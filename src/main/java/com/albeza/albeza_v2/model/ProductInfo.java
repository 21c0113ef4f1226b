/*
 * Holds one product's id, name, explanatory text and agent number as plain strings with getters
 * and setters.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * @Description: 产品信息的实体
 */

public class ProductInfo implements Serializable {

    private String proId;     // 产品ID
    private String proName;   // 产品名称
    private String explain;   // 产品说明
    private String agentNo; // 服务商编号

    /**
     * Leaves all four fields null for setter-based filling.
     */
    public ProductInfo() {
    }

    public String getAgentNo() {
        return agentNo;
    }

    public String getExplain() {
        return explain;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    /**
     * Fills all four fields at once in the order id, name, explanation, agent number; arguments
     * are stored unchecked, including null.
     */
    public ProductInfo(String proId, String proName, String explain, String agentNo){
        this.proId = proId;
        this.proName = proName;
        this.explain = explain;
        this.agentNo = agentNo;
    }
}
