package com.albeza.albeza_v2.config.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter as a base type string.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BaseType {
}
