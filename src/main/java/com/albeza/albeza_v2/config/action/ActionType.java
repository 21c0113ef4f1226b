package com.albeza.albeza_v2.config.action;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The action version a request names (Callbacks.QuadStringAction).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
}
