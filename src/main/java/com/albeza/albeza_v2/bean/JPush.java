package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 推送参数: a push message's exParams (OpenClickActivity, receiver.PushMessageReceiver). type picks
 * the screen: "surveyOrder" (orderNo, ownStatus), "defeated" (acqIntoNo), "control" (link).
 */
public class JPush implements Serializable {
    private String type;
    private String orderNo;
    private String ownStatus;
    private String acqIntoNo;
    private String link;

    public String getType() {
        return type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOwnStatus() {
        return ownStatus;
    }

    public String getAcqIntoNo() {
        return acqIntoNo;
    }

    public String getLink() {
        return link;
    }
}
