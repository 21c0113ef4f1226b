/*
 * Models an institution entry with its id, its name and a list of alternatives. Each alternative
 * has only an id and a name, and all members are getter-only.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 机构(BP)列表中的一项及其可替换的机构
 */
public class BpInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String bpId;
        private String bpName;
        /**
         * May be null or empty. Nothing here keeps the entry's own bpId out of this list or
         * removes duplicates.
         */
        private List<CanReplaceBpListBean> canReplaceBpList;

        public String getBpId() {
            return bpId;
        }

        public String getBpName() {
            return bpName;
        }

        public List<CanReplaceBpListBean> getCanReplaceBpList() {
            return canReplaceBpList;
        }

        public static class CanReplaceBpListBean implements Serializable {
            private String bpId;
            private String bpName;

            public String getBpId() {
                return bpId;
            }

            public String getBpName() {
                return bpName;
            }
        }
    }
}
