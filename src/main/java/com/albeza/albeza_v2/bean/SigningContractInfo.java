package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The reply of agentCourse/service/signingContract: whether the contract is now signed, and the message.
 */
public class SigningContractInfo implements Serializable {
    private boolean sign;

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
