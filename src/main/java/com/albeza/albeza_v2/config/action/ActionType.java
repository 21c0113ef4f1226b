package com.albeza.albeza_v2.config.action;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter as an action version string.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
}
