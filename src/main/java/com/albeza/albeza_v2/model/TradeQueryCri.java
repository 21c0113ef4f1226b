/*
 * Holds four string trade filters on top of SuperQueryBaseCri, with getCardType turning the stored
 * card label into a code.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class TradeQueryCri
        extends SuperQueryBaseCri implements Serializable {
    private String cardNum = "";
    private String cardType = "";
    private String merchantName = "";
    private String tradeStatus = "";

    public String getCardNum() {
        return this.cardNum;
    }

    /**
     * Maps the stored label to a code: "借记卡" gives "2", "贷记卡" gives "1", and anything else,
     * including null or a code itself, gives "". So setCardType("2") followed by getCardType()
     * returns "", not "2".
     */
    public String getCardType() {
        if ("借记卡".equals(this.cardType)) {
            return "2";
        }
        if ("贷记卡".equals(this.cardType)) {
            return "1";
        }
        return "";
    }

    public String getMerchantName() {
        return this.merchantName;
    }

    public String getTradeStatus() {
        return this.tradeStatus;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
