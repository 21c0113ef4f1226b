package com.albeza.albeza_v2.define.token;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A token or type string passed on to a request (Callbacks.Token).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TokenType {
}
