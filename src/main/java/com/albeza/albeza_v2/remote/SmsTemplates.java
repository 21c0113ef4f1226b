/*
 * Holds two fixed SMS template code strings and an empty annotation type.
 */
package com.albeza.albeza_v2.remote;

public class SmsTemplates {

    public static final String TEMPLATE_CODE_ONE = "224105";
    public static final String TEMPLATE_CODE_TWO = "224106";

    public @interface TemplateCode{}
}
