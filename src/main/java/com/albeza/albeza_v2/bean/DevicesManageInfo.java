/*
 * Holds a result envelope: a code, a message, a success flag, and a DataBean with success and
 * failure counts plus a per-serial list that gives a failure reason.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

//机具下发/回收结果
public class DevicesManageInfo implements Serializable {

    private int code;
    private String message;
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns this so a caller can replace the message and keep chaining calls. It is the only
     * setter in the file.
     */
    public DevicesManageInfo setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both counts default to 0. Nothing here checks that they match the size of sn_array.
         */
        private int success_count;
        private int fail_count;
        private List<SnArrayBean> sn_array;

        public int getSuccess_count() {
            return success_count;
        }

        public int getFail_count() {
            return fail_count;
        }

        public List<SnArrayBean> getSn_array() {
            return sn_array;
        }

        /**
         * One serial number with its failure text; fail_result stays null when it is not given.
         */
        public static class SnArrayBean implements Serializable {
            private String sn;
            private String fail_result;

            public String getSn() {
                return sn;
            }

            public String getFail_result() {
                return fail_result;
            }
        }
    }
}
