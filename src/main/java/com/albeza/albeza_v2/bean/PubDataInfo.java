/*
 * Exposes shared settings read-only: the hotline number and its tip, whether to show it, a long
 * count and three boolean flags.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * 公共数据: 客服热线、待设置数量和功能开关
 */
public class PubDataInfo implements Serializable {

    private String hotLinePhone;
    private String hotLinePhoneTip;
    /**
     * This flag is independent of hotLinePhone, so a number can be present while this is false.
     */
    private boolean showHotLinePhone;
    private long toBeSetListSize;
    /**
     * These three flags default to false, and this class gives no meaning to their numbers.
     */
    private boolean funCode030;
    private boolean funCode044;
    private boolean funCode052;

    public String getHotLinePhone() {
        return hotLinePhone;
    }

    public String getHotLinePhoneTip() {
        return hotLinePhoneTip;
    }

    public boolean isShowHotLinePhone() {
        return showHotLinePhone;
    }

    public long getToBeSetListSize() {
        return toBeSetListSize;
    }

    public boolean isFunCode030() {
        return funCode030;
    }

    public boolean isFunCode044() {
        return funCode044;
    }

    public boolean isFunCode052() {
        return funCode052;
    }
}
