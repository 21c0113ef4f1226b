/*
 * Holds one entry's id, agentNo, idCardNo and createTime as Strings, each with a getter and
 * setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * A registration whitelist entry of registerWhite/getRegisterWhiteByIdCard.
 */
public class RegisterWhiteBeanInfo implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String agentNo;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    /**
     * Stored as given, with no check of its length or format.
     */
    private String idCardNo;

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    /**
     * Kept as text. Nothing here parses the time or checks its format.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
