package com.albeza.albeza_v2.common;

/**
 * Constants of the select requests.
 */
public class SelectConstants {

    /**
     * Marks a String parameter that names the type a select request asks for.
     */
    public @interface SelectType {

    }
}
