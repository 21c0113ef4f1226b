/*
 * Carries one page of subordinate agents plus the overall count. The shape matches
 * AgentLoeerLeveLInfo, with createDate added to each entry.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 下级代理列表-待设置: 一页的下级代理 (data) 与筛选出的总条数 (count)
 */
public class BeltSettingInfo implements Serializable {

    /**
     * Primitive int, so it reads 0 rather than null when absent. It may be larger than data's
     * size, because data holds only one page.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String agentNo;
        private String agentName;
        private String mobilephone;
        /**
         * Kept as text; no date format is parsed or checked here.
         */
        private String createDate;
        private String status;

        public String getAgentNo() {
            return agentNo;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }
    }
}

