/*
 * Holds one region's code and name. toString returns only the name, so an adapter that renders
 * items through toString, such as ArrayAdapter, shows the name without any extra code.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 省、市或区县: 编码和名称
 */
public class Cityinfo implements Serializable {

    private String id;
    private String city_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public String toString() {
        return city_name;
    }
}
