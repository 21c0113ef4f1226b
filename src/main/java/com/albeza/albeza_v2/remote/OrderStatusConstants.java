/*
 * Holds string key names for order type, service, reply status, deal status, payment method,
 * transaction status and reply result.
 */
package com.albeza.albeza_v2.remote;

/**
 * 订单状态常量
 */

public class OrderStatusConstants {

    public static final String orderTypeCode = "ORDER_TYPE_CODE";//订单类型
    public static final String orderServiceCode = "ORDER_SERVICE_CODE";//订单服务
    public static final String replyStatusCode = "REPLY_STATUS_CODE";//答复状态
    public static final String orderDealStatus = "ORDER_DEAL_STATUS";//订单处理状态
    public static final String payMethodType = "PAY_METHOD_TYPE";//支付方式
    public static final String transStatus = "TRANS_STATUS";//交易状态
    public static final String orderReplyResult = "ORDER_REPLY_RESULT";//答复结果

    /**
     * An empty annotation with default class retention, so applying it changes nothing at runtime.
     */
    public @interface OrderStatusType {

    }
}
