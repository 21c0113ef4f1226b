package com.albeza.albeza_v2.common.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The withdraw account a select_type names: "1" profit, "2" activity subsidy, "3" adjustment.
 */
@Retention(RetentionPolicy.SOURCE)
@StringDef({"1", "2", "3"})
public @interface SelectType {
}
