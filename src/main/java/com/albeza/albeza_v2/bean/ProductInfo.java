/*
 * Holds one product's bpId and bpName behind getters only. Nothing here sets them, so they stay
 * null unless filled from outside.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 代理商可用的业务产品(merchant/listBusinessProduct): 产品编号和名称。
 */
public class ProductInfo implements Serializable {
    private String bpId;
    private String bpName;

    public String getBpId() {
        return bpId;
    }

    public String getBpName() {
        return bpName;
    }
}
