package com.albeza.albeza_v2.config.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A base type code passed as a string (Callbacks.StringBase).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BaseType {
}
