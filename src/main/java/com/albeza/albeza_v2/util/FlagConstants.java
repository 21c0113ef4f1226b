/*
 * Holds the string flags "1" for enabled and "0" for disabled, plus an empty ValueFlag annotation
 * type.
 */
package com.albeza.albeza_v2.util;

/**
 * 描述:标志常量
 *
 */
public class FlagConstants {
    public @interface ValueFlag{

    }

    public static final String ENABLED = "1";

    public static final String DISABLED = "0";
}
