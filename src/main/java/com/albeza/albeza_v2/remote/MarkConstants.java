/*
 * Holds an empty DayMark annotation and two string keys whose values equal their names.
 */
package com.albeza.albeza_v2.remote;

public class MarkConstants {

    public @interface DayMark {

    }

    public static final String INDEX_CURR_DAY_MARK = "INDEX_CURR_DAY_MARK";

    public static final String SIX_MONTH_ORDER_MARK = "SIX_MONTH_ORDER_MARK";
}
