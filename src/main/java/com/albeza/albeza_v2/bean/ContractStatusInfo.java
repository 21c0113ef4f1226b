/*
 * Holds the contract state in a nested DataBean: whether it is signed, when it was created, its
 * content text, a needStudy value and a message. Each field has a getter and a setter.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The course contract state of agentCourse/service/contractStatus.
 */
public class ContractStatusInfo implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * Primitive boolean, so it reads false when absent or never set.
         */
        private boolean signed;

        public boolean isSigned() {
            return signed;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Kept as a string, not a boolean. No values are interpreted here, so callers must compare
         * the text themselves.
         */
        private String needStudy;

        public String getNeedStudy() {
            return needStudy;
        }

        public void setNeedStudy(String needStudy) {
            this.needStudy = needStudy;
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
