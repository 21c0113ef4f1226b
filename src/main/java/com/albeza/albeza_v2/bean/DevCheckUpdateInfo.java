/*
 * Holds a group id and an encrypted payload string in a getter-only nested DataBean; the payload
 * is kept as is, and nothing here decrypts it.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

//机具变更活动校验结果
public class DevCheckUpdateInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String group_id;
        private String encryptData;

        public String getGroup_id() {
            return group_id;
        }

        public String getEncryptData() {
            return encryptData;
        }
    }
}
