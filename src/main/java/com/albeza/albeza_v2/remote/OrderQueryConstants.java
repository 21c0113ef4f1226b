/*
 * Holds string constants for order query scope and sort choices.
 */
package com.albeza.albeza_v2.remote;

/**
 * 查询范围常量类
 */

public class OrderQueryConstants {

    public static final String queryScope = "QUERYSCOPE";//查询范围
    public static final String queryScopeName = "QUERYSCOP_NAME";//查询范围名称

    public static final String all = "ALL";//全部
    public static final String official = "OFFICAL";
    public static final String children = "CHILDREN";//直属
    public static final String query = "QUERY";
    public static final String self = "SELF";//自己
    public static final String otherAll = "OTHERALL";
    public static final String defaultOrder = "DEFAULT_ORDER";//默认订单查询
    public static final String quality = "QUALITY";//质量
    public static final String curMonthTransDesc = "CUR_MONTH_TRANS_DESC";//当前月交易降序
    /**
     * Declared with no elements, retention or target, so it has no effect unless some code reads
     * it.
     */
    public @interface OrderQueryScope {

    }

}
