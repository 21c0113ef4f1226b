/*
 * A nested DataBean carries two strings with getters and setters: the switch value and a message.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The withdraw switch of profit/getWithdrawFunctionSwitch: "1" open, else msg says why not.
 */
public class GetWithdrawFunctionSwitchRsBean implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * A string, not a boolean, and null when absent, so an equality check should start from
         * the literal.
         */
        private String withdrawSwitch;

        public String getWithdrawSwitch() {
            return withdrawSwitch;
        }

        public void setWithdrawSwitch(String withdrawSwitch) {
            this.withdrawSwitch = withdrawSwitch;
        }

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
