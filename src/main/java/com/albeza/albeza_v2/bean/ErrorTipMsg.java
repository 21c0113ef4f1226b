/*
 * Wraps a single message string, which stays null until filled; there is no setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 服务端对某一项设置的校验提示
 */
public class ErrorTipMsg implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
