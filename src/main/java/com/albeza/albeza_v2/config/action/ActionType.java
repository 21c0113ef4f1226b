package com.albeza.albeza_v2.config.action;

/**
 * Marks a String parameter that names the query action (the query scope a statistics call is
 * made for).
 */
public @interface ActionType {

}
