/*
 * Describes one filter option whose key, value, description and tag are fixed at construction,
 * plus a checked flag that can change.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 筛选选项: key 用于查询, value 为名称, description 为说明, tag 为按钮上的简称
 */
public class OptionTypeInfo implements Serializable {

    private String key;
    private String value;
    private String description;
    private String tag;
    private boolean checked;

    /**
     * This constructor leaves tag null, so getTag returns null for options built this way and a
     * caller must handle that.
     */
    public OptionTypeInfo(String key, String value, String description, boolean checked) {
        this(key, value, description, null, checked);
    }

    public OptionTypeInfo(String key, String value, String description, String tag, boolean checked) {
        this.key = key;
        this.value = value;
        this.description = description;
        this.tag = tag;
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getTag() {
        return tag;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * This is the only setter: toggling selection changes checked alone, while the text fields
     * keep their constructed values.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
