/*
 * Pairs a name with a value and has no setters, so only the constructor fills the fields. That
 * makes an instance safe to share between lists and screens without it changing.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 商户类型或 MCC: 名称和编号
 */
public class MccType implements Serializable {

    private String sysName;
    private String sysValue;

    public MccType(String sysName, String sysValue) {
        this.sysName = sysName;
        this.sysValue = sysValue;
    }

    public String getSysName() {
        return sysName;
    }

    public String getSysValue() {
        return sysValue;
    }
}
