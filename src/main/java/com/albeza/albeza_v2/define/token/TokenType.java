package com.albeza.albeza_v2.define.token;

/**
 * Marks a String parameter that holds a type code sent with the user's token.
 */
public @interface TokenType {

}
