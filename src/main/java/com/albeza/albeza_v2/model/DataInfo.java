/*
 * Holds one named item with a checked flag. It is built with one of two constructors that fill
 * different fields: one sets dataName, itemId and checked, the other sets queryScope, dataName,
 * subDataName and checked. The setters can fill in the rest later.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class DataInfo implements Serializable {

    private String queryScope;
    private String dataName;
    private String subDataName;
    private boolean checked;
    private String itemId;
    /**
     * Leaves queryScope and subDataName null.
     */
    public DataInfo(String dataName, String itemId, boolean checked) {
        this.dataName = dataName;
        this.itemId = itemId;
        this.checked = checked;
    }

    /**
     * Leaves itemId null, so getItemId returns null for items built this way.
     */
    public DataInfo(String queryScope, String dataName, String subDataName, boolean checked) {
        this.queryScope = queryScope;
        this.dataName = dataName;
        this.subDataName = subDataName;
        this.checked = checked;
    }

    public String getDataName() {
        return dataName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getQueryScope() {
        return queryScope;
    }

    public String getSubDataName() {
        return subDataName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setQueryScope(String queryScope) {
        this.queryScope = queryScope;
    }

    public void setSubDataName(String subDataName) {
        this.subDataName = subDataName;
    }

    /**
     * Prints only dataName, subDataName and checked. queryScope and itemId do not appear, so two
     * items that differ only in those fields print the same text.
     */
    @Override
    public String toString() {
        return "DataInfo{" +
                "dataName='" + dataName + '\'' +
                ", subDataName='" + subDataName + '\'' +
                ", checked=" + checked +
                '}';
    }
}
