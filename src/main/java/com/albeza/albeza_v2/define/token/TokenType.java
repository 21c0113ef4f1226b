package com.albeza.albeza_v2.define.token;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter as a token type string.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TokenType {
}
