/*
 * Each nested holder wraps one msg string, and the outer getters return the holder objects
 * themselves. No code in the class assigns any field, so a holder or its msg can be null. Callers
 * must check each holder for null before calling getMsg.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 活动设置的校验提示: 返现、满奖、不满扣各一条
 */
public class ActivityErrorBeanInfo implements Serializable {

    private CashBackBean cashBack;
    private FullPrizeBean fullPrize;
    private NotFullBean notFull;

    public CashBackBean getCashBack() {
        return cashBack;
    }

    public FullPrizeBean getFullPrize() {
        return fullPrize;
    }

    public NotFullBean getNotFull() {
        return notFull;
    }

    public static class CashBackBean implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    public static class FullPrizeBean implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    public static class NotFullBean implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
