/*
 * Groups string keys for main-page flags and a fixed page address; the class is final and holds
 * only static constants.
 */
package com.albeza.albeza_v2.utils2;

/**
 * 功能描述: 常量
 **/
public final class Constants {

    /**
     * message: 主页是否请求
     */
    public static final String MAIN_HAS_REQUEST = "MAIN_HAS_REQUEST";

    /*
     * 是否曾经显示过隐私条款
     * */
    public static final String MAIN_PRIVACY_HAS_SHOW = "MAIN_PRIVACY_HAS_SHOW";

    public static final String PROMISE_URL = "https://www.paymentapp.example/v2oem/kzq/promise-kzq.html";
}
