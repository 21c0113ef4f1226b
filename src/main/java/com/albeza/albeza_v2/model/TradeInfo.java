/*
 * An immutable label-and-content pair, one line of a trade's details; both values are fixed by the
 * constructor.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 交易详情的一项: 标签(如 "交易金额")和内容。
 */
public class TradeInfo implements Serializable {
    private String label;
    private String content;

    public TradeInfo(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }
}
