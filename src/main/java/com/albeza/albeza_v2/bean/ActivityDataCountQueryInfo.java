/*
 * Holds one activity group: subType, activityName, activtyMerCount as a string, and a list of
 * SubActivityBean. Each SubActivityBean keeps four state figures (examine, notBegin,
 * reachStandard, notStandard), each as a value string plus a Name label. It also works as a list
 * row through viewType. Its copy constructors turn a source bean into a row tagged with a chosen
 * subType and row kind, so header and data rows can share one list.
 */
package com.albeza.albeza_v2.bean;

import java.util.List;

public class ActivityDataCountQueryInfo {

    private String subType;
    private String activityName;
    /**
     * The count is kept as a String; nothing in this class parses it as a number.
     */
    private String activtyMerCount;
    /**
     * Null until set; no empty list is made here.
     */
    private List<SubActivityBean> subActivity;

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivtyMerCount() {
        return activtyMerCount;
    }

    public void setActivtyMerCount(String activtyMerCount) {
        this.activtyMerCount = activtyMerCount;
    }

    public List<SubActivityBean> getSubActivity() {
        return subActivity;
    }

    public void setSubActivity(List<SubActivityBean> subActivity) {
        this.subActivity = subActivity;
    }

    public static class SubActivityBean {

        private String subType;
        private String activityName;
        private String activityData;
        private String activityDataName;
        private String statusType;
        /**
         * Each state has a value field and a Name field beside it; the copy constructors carry all
         * eight over unchanged.
         */
        private String examine;
        private String examineName;
        private String notBegin;
        private String notBeginName;
        private String reachStandard;
        private String reachStandardName;
        private String notStandard;
        private String notStandardName;
        /**
         * 0 after the no-arg constructor; the copy constructors set whatever row kind they are
         * given.
         */
        private int viewType;

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityData() {
            return activityData;
        }

        public void setActivityData(String activityData) {
            this.activityData = activityData;
        }

        public String getActivityDataName() {
            return activityDataName;
        }

        public void setActivityDataName(String activityDataName) {
            this.activityDataName = activityDataName;
        }

        public String getStatusType() {
            return statusType;
        }

        public void setStatusType(String statusType) {
            this.statusType = statusType;
        }

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getExamineName() {
            return examineName;
        }

        public void setExamineName(String examineName) {
            this.examineName = examineName;
        }

        public String getNotBegin() {
            return notBegin;
        }

        public void setNotBegin(String notBegin) {
            this.notBegin = notBegin;
        }

        public String getNotBeginName() {
            return notBeginName;
        }

        public void setNotBeginName(String notBeginName) {
            this.notBeginName = notBeginName;
        }

        public String getReachStandard() {
            return reachStandard;
        }

        public void setReachStandard(String reachStandard) {
            this.reachStandard = reachStandard;
        }

        public String getReachStandardName() {
            return reachStandardName;
        }

        public void setReachStandardName(String reachStandardName) {
            this.reachStandardName = reachStandardName;
        }

        public String getNotStandard() {
            return notStandard;
        }

        public void setNotStandard(String notStandard) {
            this.notStandard = notStandard;
        }

        public String getNotStandardName() {
            return notStandardName;
        }

        public void setNotStandardName(String notStandardName) {
            this.notStandardName = notStandardName;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

         /**
          * Leaves every String null and viewType at 0.
          */
         public SubActivityBean() {
        }

         /**
         * A copy of source for one list row: subType names the activity group and viewType the row
         * kind (1 a header row, 2 a data row).
         */
        public SubActivityBean(SubActivityBean source, String subType, int viewType) {
            // source.subType is never read, so one source can be placed under several groups; a
            // null source throws NullPointerException on this line.
            this.activityName = source.activityName;
            this.activityData = source.activityData;
            this.activityDataName = source.activityDataName;
            this.statusType = source.statusType;
            this.examine = source.examine;
            this.examineName = source.examineName;
            this.notBegin = source.notBegin;
            this.notBeginName = source.notBeginName;
            this.reachStandard = source.reachStandard;
            this.reachStandardName = source.reachStandardName;
            this.notStandard = source.notStandard;
            this.notStandardName = source.notStandardName;
            // Assigned after the copied fields, so the argument, not the source, decides the
            // group.
            this.subType = subType;
            this.viewType = viewType;
        }

         /**
          * Copies source under the given subType and viewType, then replaces activityName; for
          * example, source name "A" with argument "B" gives a row named "B" with every other field
          * from source.
          */
         public SubActivityBean(SubActivityBean source, String subType, String activityName, int viewType) {
            this(source, subType, viewType);
            // Runs after the delegated constructor, so it overwrites the copied name; passing null
            // leaves the row with no name.
            this.activityName = activityName;
        }
    }
}
