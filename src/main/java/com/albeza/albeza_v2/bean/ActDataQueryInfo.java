/*
 * Bundles three collections under one object: a list of ActivitysBean, a map from a String key to
 * lists of SubType, and a flat list of SubType. Both nested types hold a sys_name and sys_value
 * pair. SubType can be built in one call, while ActivitysBean is filled only through setters.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;
import java.util.Map;

public class ActDataQueryInfo {

    private List<ActivitysBean> activitysList;
    /**
     * Each key maps to its own list of SubType, held apart from the flat actDataList below.
     */
    private Map<String, List<SubType>> subTypeMap;
    private List<SubType> actDataList;

    public List<ActivitysBean> getActivitysList() {
        return activitysList;
    }

    public void setActivitysList(List<ActivitysBean> activitysList) {
        this.activitysList = activitysList;
    }

    public Map<String, List<SubType>> getSubTypeMap() {
        return subTypeMap;
    }

    public void setSubTypeMap(Map<String, List<SubType>> subTypeMap) {
        this.subTypeMap = subTypeMap;
    }

    public List<SubType> getActDataList() {
        return actDataList;
    }

    public void setActDataList(List<SubType> actDataList) {
        this.actDataList = actDataList;
    }

     /**
      * Stores the three references as given, nulls included, with no copy, so later changes to the
      * passed list or map show through the getters.
      */
     public ActDataQueryInfo(List<ActivitysBean> activitysList, Map<String, List<SubType>> subTypeMap, List<SubType> actDataList) {
        this.activitysList = activitysList;
        this.subTypeMap = subTypeMap;
        this.actDataList = actDataList;
    }

    /**
     * Has only the implicit no-arg constructor, so both fields are null until their setters run.
     */
    public static class ActivitysBean {

        private String sys_name;
        private String sys_value;

        public String getSys_name() {
            return sys_name;
        }

        public void setSys_name(String sys_name) {
            this.sys_name = sys_name;
        }

        public String getSys_value() {
            return sys_value;
        }

        public void setSys_value(String sys_value) {
            this.sys_value = sys_value;
        }
    }

    public static class SubType {

        private String sys_name;
        private String sys_value;

        public String getSys_name() {
            return sys_name;
        }

        public void setSys_name(String sys_name) {
            this.sys_name = sys_name;
        }

        public String getSys_value() {
            return sys_value;
        }

        public void setSys_value(String sys_value) {
            this.sys_value = sys_value;
        }

         /**
          * Stores both strings as given; either may be null.
          */
         public SubType(String sys_name, String sys_value) {
            this.sys_name = sys_name;
            this.sys_value = sys_value;
        }
    }
}
