package com.albeza.albeza_v2.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The withdraw accounts a select_type names.
 */
public final class SelectConstants {

    public static final String SELECT_PROFIT = "1";
    public static final String SELECT_SUBSIDY = "2";
    public static final String SELECT_ADJUST = "3";

    private SelectConstants() {
    }

    /** "1" profit, "2" activity subsidy, "3" adjustment. */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SELECT_PROFIT, SELECT_SUBSIDY, SELECT_ADJUST})
    public @interface SelectType {
    }
}
