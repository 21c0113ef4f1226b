/*
 * Pairs a shown name with the value to submit. Both are set once by the constructor, with no
 * setters, and either may be null.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 选择项: 显示名称和取值
 */
public class SelectItem implements Serializable {

    private String name;
    private String value;

    public SelectItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
