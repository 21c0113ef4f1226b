package com.albeza.albeza_v2.config.base;

/**
 * Marks a String parameter that holds one of the mark keys (MarkConstants).
 */
public @interface BaseType {

}
