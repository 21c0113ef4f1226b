/*
 * Holds a nested tree of plain getter/setter beans. The outer wrapper has an int code, an int
 * count, a message, a success flag and one DataBean. That DataBean carries one AgentInfoBean and
 * six lists of row beans, paired as a row type and a detail row type. No type has a constructor or
 * any logic, so each instance starts with default values and is filled one field at a time;
 * getters return the stored reference and setters replace it without copying. Every nested type is
 * static and Serializable, so the whole tree can be built without outer instances and written with
 * Java serialization.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level wrapper: a status int, a count, a message, a success flag and one DataBean payload. It
 * declares no equals or hashCode, so two wrappers with identical contents compare unequal and hash
 * differently unless they are the same object. Compare the fields one by one when checking
 * results.
 */
public class AgentDetailEditInfo2 implements Serializable {

    /**
     * Defaults to 0 when never set, so a wrapper whose code was never filled cannot be told apart
     * from one explicitly given 0. Nothing in the class links code to success.
     */
    private int code;
    /**
     * A plain int kept apart from every list in DataBean. No code sets it from a list size, so
     * count and, for example, getData().getBpList().size() can disagree.
     */
    private int count;
    /**
     * The payload object, which stays null until setData is called. Every chain such as
     * getData().getAgentInfo() needs a null check on this object first.
     */
    private DataBean data;
    /**
     * Free-form text with no length or format rule; null when unset.
     */
    private String message;
    /**
     * Defaults to false. Setting it to true changes nothing else, and code keeps whatever value it
     * already had.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * alter this wrapper's contents.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The boolean getter uses the is- prefix, the JavaBeans form for a boolean property named
     * success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the given reference as is. Passing null clears the payload, and a caller that reuses
     * one DataBean ends up sharing it between several wrappers.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload container: one agent record plus six lists of row beans, in the pairs
     * bpList/bpListDetail, happyBack/happyBackDetail and newHappyGive/newHappyGiveDetail. As a
     * static nested class it can be created with new AgentDetailEditInfo2.DataBean() without any
     * outer wrapper instance. Reflection can therefore instantiate it through its implicit
     * no-argument constructor.
     */
    public static class DataBean implements Serializable{

        /**
         * A single agent record rather than a list; null until setAgentInfo is called.
         */
        private AgentInfoBean agentInfo;

        /**
         * Each list field starts null, not empty, so callers must treat null and an empty list as
         * two separate states. Iterating over a null list throws NullPointerException.
         */
        private List<BpListBean> bpList;

        /**
         * Java resolves fields regardless of where they appear in the class, so this accessor can
         * sit above the bpListDetail declaration it reads.
         */
        public List<BpListDetailBean> getBpListDetail() {
            return bpListDetail;
        }

        /**
         * Like every setter in DataBean, it keeps the caller's list object, so rows added to that
         * list later also appear here.
         */
        public void setBpListDetail(List<BpListDetailBean> bpListDetail) {
            this.bpListDetail = bpListDetail;
        }

        /**
         * Rows of BpListDetailBean. That type mirrors BpListBean, except that its share entries
         * keep parentValue as a String and no row or entry carries an isEdit flag.
         */
        private List<BpListDetailBean> bpListDetail;
        /**
         * Rows of HappyBackBean. Each row carries an isEdit flag and a ParentValueBeanXXX, unlike
         * the rows in happyBackDetail.
         */
        private List<HappyBackBean> happyBack;
        /**
         * Rows of HappyBackDetailBean. They have the same data fields as HappyBackBean, but no
         * isEdit flag, and their parentValue is a ParentValueBeanX.
         */
        private List<HappyBackDetailBean> happyBackDetail;
        /**
         * Rows of NewHappyGiveBean, which has an isEdit flag and its own nested ParentValueBean
         * type.
         */
        private List<NewHappyGiveBean> newHappyGive;
        /**
         * Rows of NewHappyGiveDetailBean. Its nested ParentValueBean is a different class from
         * NewHappyGiveBean.ParentValueBean despite the shared simple name, so an instance of one
         * cannot be assigned to a field of the other.
         */
        private List<NewHappyGiveDetailBean> newHappyGiveDetail;

        public AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        /**
         * Returns the live list, not a copy. Sorting it, removing from it or toggling isEdit on
         * rows obtained here mutates the DataBean itself.
         */
        public List<BpListBean> getBpList() {
            return bpList;
        }

        public List<HappyBackBean> getHappyBack() {
            return happyBack;
        }

        public List<HappyBackDetailBean> getHappyBackDetail() {
            return happyBackDetail;
        }

        public List<NewHappyGiveBean> getNewHappyGive() {
            return newHappyGive;
        }

        public List<NewHappyGiveDetailBean> getNewHappyGiveDetail() {
            return newHappyGiveDetail;
        }

        /**
         * Accepts null, which returns the DataBean to the state where getAgentInfo yields null.
         */
        public void setAgentInfo(AgentInfoBean agentInfo) {
            this.agentInfo = agentInfo;
        }

        /**
         * Java serialization of a DataBean writes this list object too. The list passed here must
         * itself be Serializable, such as an ArrayList, or writing the tree fails with
         * NotSerializableException.
         */
        public void setBpList(List<BpListBean> bpList) {
            this.bpList = bpList;
        }

        /**
         * Replaces the whole list. Rows already taken from the previous list keep existing but can
         * no longer be reached through this DataBean.
         */
        public void setHappyBack(List<HappyBackBean> happyBack) {
            this.happyBack = happyBack;
        }

        /**
         * Applies the same serialization rule as setBpList: the list object stored here has to be
         * Serializable for the DataBean to be written.
         */
        public void setHappyBackDetail(List<HappyBackDetailBean> happyBackDetail) {
            this.happyBackDetail = happyBackDetail;
        }

        public void setNewHappyGive(List<NewHappyGiveBean> newHappyGive) {
            this.newHappyGive = newHappyGive;
        }

        public void setNewHappyGiveDetail(List<NewHappyGiveDetailBean> newHappyGiveDetail) {
            this.newHappyGiveDetail = newHappyGiveDetail;
        }



        /**
         * Row type for bpListDetail. It repeats the BpListBean fields but nests AgentShareBeanX,
         * so code that reads rows from both lists needs separate handling for the two share types.
         */
        public static class BpListDetailBean implements Serializable{
            private String agentNo;
            /**
             * Null until set. When filled, each entry is an AgentShareBeanX whose parentValue is a
             * plain String.
             */
            private List<AgentShareBeanX> agentShare;
            private String agentShowName;
            /**
             * Kept as a String, so any yes/no reading of it is up to the caller. Compare it with
             * equals, never ==.
             */
            private String allowIndividualApply;
            /**
             * A primitive int defaulting to 0, so a row whose bpId was never set reads as 0
             * instead of null.
             */
            private int bpId;
            private String effectiveStatus;
            private String groupNo;
            /**
             * A primitive int, unlike effectiveStatus, which is a String. The two status fields
             * need different kinds of comparison.
             */
            private int lockStatus;
            /**
             * A String here and in BpListBean, while every happy row bean stores teamId as an int.
             * Matching a team across lists needs a conversion such as Integer.parseInt, which
             * throws NumberFormatException on a non-numeric value.
             */
            private String teamId;
            private String teamName;

            public String getAgentNo() {
                return agentNo;
            }

            /**
             * Returns the stored list or null; an empty list is never substituted.
             */
            public List<AgentShareBeanX> getAgentShare() {
                return agentShare;
            }

            public String getAgentShowName() {
                return agentShowName;
            }

            public String getAllowIndividualApply() {
                return allowIndividualApply;
            }

            public int getBpId() {
                return bpId;
            }

            public String getEffectiveStatus() {
                return effectiveStatus;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentShare(List<AgentShareBeanX> agentShare) {
                this.agentShare = agentShare;
            }

            public void setAgentShowName(String agentShowName) {
                this.agentShowName = agentShowName;
            }

            public void setAllowIndividualApply(String allowIndividualApply) {
                this.allowIndividualApply = allowIndividualApply;
            }

            public void setBpId(int bpId) {
                this.bpId = bpId;
            }

            public void setEffectiveStatus(String effectiveStatus) {
                this.effectiveStatus = effectiveStatus;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            /**
             * Share entry of a BpListDetailBean row. It mirrors AgentShareBean, except that
             * parentValue is a String instead of a ParentValueBeanXX object and there is no isEdit
             * flag.
             */
            public static class AgentShareBeanX implements Serializable{
                /**
                 * A primitive int, defaulting to 0 when unset.
                 */
                private int cashOutStatus;
                /**
                 * BigDecimal keeps its scale: new BigDecimal("0.5").equals(new BigDecimal("0.50"))
                 * is false, while compareTo returns 0. Compare cost values with compareTo.
                 */
                private BigDecimal cost;
                private String id;
                /**
                 * An int despite the is- prefix, so its getter is getIsPriceUpdate and JavaBeans
                 * tools do not treat it as a boolean property.
                 */
                private int isPriceUpdate;
                /**
                 * A plain String rather than the structured ParentValueBeanXX used by
                 * AgentShareBean. Code that reads parentValue from both share types must handle
                 * two different types.
                 */
                private String parentValue;
                private String serviceName;

                /**
                 * Null until set. Arithmetic such as getShare().add(getCost()) throws
                 * NullPointerException when either value is missing, so check both first.
                 */
                private BigDecimal share;

                public int getCashOutStatus() {
                    return cashOutStatus;
                }

                public BigDecimal getCost() {
                    return cost;
                }

                public String getId() {
                    return id;
                }

                public int getIsPriceUpdate() {
                    return isPriceUpdate;
                }

                public String getParentValue() {
                    return parentValue;
                }

                public String getServiceName() {
                    return serviceName;
                }

                /**
                 * Returns the stored BigDecimal itself. BigDecimal is immutable, so the caller
                 * cannot change this entry through the returned value.
                 */
                public BigDecimal getShare() {
                    return share;
                }

                public void setCashOutStatus(int cashOutStatus) {
                    this.cashOutStatus = cashOutStatus;
                }

                public void setCost(BigDecimal cost) {
                    this.cost = cost;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsPriceUpdate(int isPriceUpdate) {
                    this.isPriceUpdate = isPriceUpdate;
                }

                public void setParentValue(String parentValue) {
                    this.parentValue = parentValue;
                }

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }

                public void setShare(BigDecimal share) {
                    this.share = share;
                }
            }
        }

        /**
         * Single agent record held by DataBean.agentInfo. Apart from the int id, every field is a
         * String stored exactly as given, with no parsing, trimming or validation.
         */
        public static class AgentInfoBean  implements Serializable{

            private String agentLevel;
            private String agentName;
            private String agentNo;
            private String agentNode;
            /**
             * Held as text and never parsed here. Sorting by it compares characters, not dates;
             * for example, "9" sorts after "10" under String.compareTo.
             */
            private String createDate;
            /**
             * A primitive int id, while AgentShareBean and AgentShareBeanX hold id as a String.
             * The two kinds of id cannot be compared without conversion.
             */
            private int id;
            private String lowerStatus;
            /**
             * Stored as a String, so leading zeros or a leading plus sign survive; converting it
             * to a number would lose them.
             */
            private String mobilephone;
            /**
             * oneLevelId and parentId are Strings. Nothing here checks that they match any other
             * agent record.
             */
            private String oneLevelId;
            private String parentId;
            /**
             * status, lowerStatus and toBeSetStatus are independent Strings. Setting one never
             * updates another, and checks on them need equals rather than ==.
             */
            private String status;
            private String toBeSetStatus;

            public String getAgentLevel() {
                return agentLevel;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Returns 0 for a record whose id was never set, since the field is a primitive.
             */
            public int getId() {
                return id;
            }

            public String getLowerStatus() {
                return lowerStatus;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getOneLevelId() {
                return oneLevelId;
            }

            public String getParentId() {
                return parentId;
            }

            public String getStatus() {
                return status;
            }

            public String getToBeSetStatus() {
                return toBeSetStatus;
            }

            public void setAgentLevel(String agentLevel) {
                this.agentLevel = agentLevel;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLowerStatus(String lowerStatus) {
                this.lowerStatus = lowerStatus;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public void setOneLevelId(String oneLevelId) {
                this.oneLevelId = oneLevelId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setToBeSetStatus(String toBeSetStatus) {
                this.toBeSetStatus = toBeSetStatus;
            }
        }

        /**
         * Row type for bpList. Unlike BpListDetailBean, it nests AgentShareBean entries with
         * structured parent values and adds an isEdit flag that no data field depends on.
         */
        public static class BpListBean implements Serializable{

            private String agentNo;
            /**
             * Null until set. Each AgentShareBean in it has its own isEdit flag, separate from the
             * row's flag.
             */
            private List<AgentShareBean> agentShare;
            private String agentShowName;
            private String allowIndividualApply;
            private int bpId;
            private String effectiveStatus;
            private String groupNo;
            private int lockStatus;
            private String teamId;
            private String teamName;
            /**
             * The explicit false is also the Java default for boolean. It is assigned per instance
             * at construction, so every new row starts unedited.
             */
            private boolean isEdit = false;

            public String getAgentNo() {
                return agentNo;
            }

            public List<AgentShareBean> getAgentShare() {
                return agentShare;
            }

            public String getAgentShowName() {
                return agentShowName;
            }

            public String getAllowIndividualApply() {
                return allowIndividualApply;
            }

            public int getBpId() {
                return bpId;
            }

            public String getEffectiveStatus() {
                return effectiveStatus;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            /**
             * The accessor pair isEdit()/setEdit(boolean) makes JavaBeans introspection see a
             * property named edit, while the field itself is named isEdit. A mapping that works by
             * property name and one that works by field name therefore use different keys.
             */
            public boolean isEdit() {
                return isEdit;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentShare(List<AgentShareBean> agentShare) {
                this.agentShare = agentShare;
            }

            public void setAgentShowName(String agentShowName) {
                this.agentShowName = agentShowName;
            }

            public void setAllowIndividualApply(String allowIndividualApply) {
                this.allowIndividualApply = allowIndividualApply;
            }

            public void setBpId(int bpId) {
                this.bpId = bpId;
            }

            /**
             * Assigns the field without the this. prefix because the parameter is named edit and
             * does not shadow it.
             */
            public void setEdit(boolean edit) {
                isEdit = edit;
            }

            public void setEffectiveStatus(String effectiveStatus) {
                this.effectiveStatus = effectiveStatus;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            /**
             * Share entry for a BpListBean row. It holds cost and share as BigDecimal, plus a
             * ParentValueBeanXX with a second cost and share pair.
             */
            public static class AgentShareBean implements Serializable{

                private int cashOutStatus;
                private BigDecimal cost;
                private String id;
                private int isPriceUpdate;
                /**
                 * Null until set, so getParentValue().getCost() needs a null check on the
                 * ParentValueBeanXX first.
                 */
                private ParentValueBeanXX parentValue;
                private String serviceName;
                /**
                 * BigDecimal keeps the scale it was created with: new
                 * BigDecimal("0.60").toString() is "0.60", not "0.6", so displayed text follows
                 * the input.
                 */
                private BigDecimal share;
                /**
                 * A per-entry flag, independent of BpListBean.isEdit. Marking the row edited
                 * leaves every entry's flag as it was, and the reverse also holds.
                 */
                private boolean isEdit = false;

                public int getCashOutStatus() {
                    return cashOutStatus;
                }

                public BigDecimal getCost() {
                    return cost;
                }

                public String getId() {
                    return id;
                }

                public int getIsPriceUpdate() {
                    return isPriceUpdate;
                }

                /**
                 * Returns the nested object itself, so calling setCost on it changes this entry's
                 * parent values.
                 */
                public ParentValueBeanXX getParentValue() {
                    return parentValue;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public BigDecimal getShare() {
                    return share;
                }

                public boolean isEdit() {
                    return isEdit;
                }

                public void setCashOutStatus(int cashOutStatus) {
                    this.cashOutStatus = cashOutStatus;
                }

                public void setCost(BigDecimal cost) {
                    this.cost = cost;
                }

                public void setEdit(boolean edit) {
                    isEdit = edit;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsPriceUpdate(int isPriceUpdate) {
                    this.isPriceUpdate = isPriceUpdate;
                }

                public void setParentValue(ParentValueBeanXX parentValue) {
                    this.parentValue = parentValue;
                }

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }

                public void setShare(BigDecimal share) {
                    this.share = share;
                }

                /**
                 * Holds only a cost and share pair. The names match the enclosing entry's fields,
                 * but no code copies or compares between them, so each side must be set
                 * separately.
                 */
                public static class ParentValueBeanXX implements Serializable{

                    private BigDecimal cost;
                    private BigDecimal share;

                    public BigDecimal getCost() {
                        return cost;
                    }

                    public BigDecimal getShare() {
                        return share;
                    }

                    public void setCost(BigDecimal cost) {
                        this.cost = cost;
                    }

                    public void setShare(BigDecimal share) {
                        this.share = share;
                    }
                }
            }
        }

        /**
         * Row type for happyBackDetail. It has the same data fields as HappyBackBean but no isEdit
         * flag, and its parentValue is a ParentValueBeanX.
         */
        public static class HappyBackDetailBean implements Serializable {

            private String activityTypeName;
            private String activityTypeNo;
            /**
             * activityValueSameStatus, deductionStatus, fullPrizeSwitch, lockStatus,
             * notFullDeductSwitch and rewardLevel are primitive ints. Each reads 0 when never set
             * and cannot express absence.
             */
            private int activityValueSameStatus;
            private String agentNo;
            private String agentNode;
            /**
             * The amount fields are BigDecimal and start null. Adding two of them, for example
             * cashBackAmount.add(deductionAmount), throws NullPointerException unless both were
             * set.
             */
            private BigDecimal cashBackAmount;
            /**
             * Kept as text; nothing here converts it to a date or time type.
             */
            private String createTime;
            private BigDecimal deductionAmount;
            private int deductionStatus;
            private BigDecimal fourRewardAmount;
            private BigDecimal fullPrizeAmount;
            /**
             * The switch and fullPrizeAmount are stored independently. Setting the switch to 0
             * does not clear the amount, and setting an amount does not change the switch.
             */
            private int fullPrizeSwitch;
            private String groupNo;
            private int lockStatus;
            private BigDecimal notFullDeductAmount;
            private int notFullDeductSwitch;
            private BigDecimal oneRewardAmount;
            /**
             * ParentValueBeanX carries ten BigDecimals named like this row's cashBackAmount,
             * deductionAmount, fullPrizeAmount, notFullDeductAmount, the one to four reward
             * amounts, rewardRate and taxRate. Nothing keeps the two sets in step.
             */
            private ParentValueBeanX parentValue;
            private int rewardLevel;
            /**
             * A rate stored as BigDecimal with its original scale. BigDecimal.equals treats 0.6
             * and 0.60 as different, so compare rates with compareTo.
             */
            private BigDecimal rewardRate;
            private String subType;
            /**
             * Follows the same BigDecimal comparison rule as rewardRate and is null until set.
             */
            private BigDecimal taxRate;
            /**
             * A primitive int here, whereas BpListBean and BpListDetailBean hold teamId as a
             * String.
             */
            private int teamId;
            private String teamName;
            private BigDecimal threeRewardAmount;
            /**
             * transAmount is the only BigDecimal in this row with no same-named field in
             * ParentValueBeanX.
             */
            private BigDecimal transAmount;
            private BigDecimal twoRewardAmount;

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public int getActivityValueSameStatus() {
                return activityValueSameStatus;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public int getDeductionStatus() {
                return deductionStatus;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public int getFullPrizeSwitch() {
                return fullPrizeSwitch;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public int getNotFullDeductSwitch() {
                return notFullDeductSwitch;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            /**
             * Returns the nested ParentValueBeanX object itself, or null when it was never set.
             */
            public ParentValueBeanX getParentValue() {
                return parentValue;
            }

            public int getRewardLevel() {
                return rewardLevel;
            }

            public BigDecimal getRewardRate() {
                return rewardRate;
            }

            public String getSubType() {
                return subType;
            }

            public BigDecimal getTaxRate() {
                return taxRate;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityValueSameStatus(int activityValueSameStatus) {
                this.activityValueSameStatus = activityValueSameStatus;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setDeductionStatus(int deductionStatus) {
                this.deductionStatus = deductionStatus;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setFullPrizeSwitch(int fullPrizeSwitch) {
                this.fullPrizeSwitch = fullPrizeSwitch;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setNotFullDeductSwitch(int notFullDeductSwitch) {
                this.notFullDeductSwitch = notFullDeductSwitch;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            public void setParentValue(ParentValueBeanX parentValue) {
                this.parentValue = parentValue;
            }

            public void setRewardLevel(int rewardLevel) {
                this.rewardLevel = rewardLevel;
            }

            public void setRewardRate(BigDecimal rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTaxRate(BigDecimal taxRate) {
                this.taxRate = taxRate;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            /**
             * Parent-side values for a HappyBackDetailBean row: ten nullable BigDecimals with
             * accessors and nothing else. Its fields match ParentValueBeanXXX and both
             * ParentValueBean classes, yet each is a separate type, so one cannot be passed where
             * another is expected.
             */
            public static class ParentValueBeanX  implements Serializable{

                private BigDecimal cashBackAmount;
                private BigDecimal deductionAmount;
                private BigDecimal fourRewardAmount;
                private BigDecimal fullPrizeAmount;
                private BigDecimal notFullDeductAmount;
                private BigDecimal oneRewardAmount;
                private BigDecimal rewardRate;
                private BigDecimal taxRate;
                private BigDecimal threeRewardAmount;
                private BigDecimal twoRewardAmount;

                public BigDecimal getCashBackAmount() {
                    return cashBackAmount;
                }

                public BigDecimal getDeductionAmount() {
                    return deductionAmount;
                }

                public BigDecimal getFourRewardAmount() {
                    return fourRewardAmount;
                }

                public BigDecimal getFullPrizeAmount() {
                    return fullPrizeAmount;
                }

                public BigDecimal getNotFullDeductAmount() {
                    return notFullDeductAmount;
                }

                public BigDecimal getOneRewardAmount() {
                    return oneRewardAmount;
                }

                public BigDecimal getRewardRate() {
                    return rewardRate;
                }

                public BigDecimal getTaxRate() {
                    return taxRate;
                }

                public BigDecimal getThreeRewardAmount() {
                    return threeRewardAmount;
                }

                public BigDecimal getTwoRewardAmount() {
                    return twoRewardAmount;
                }

                public void setCashBackAmount(BigDecimal cashBackAmount) {
                    this.cashBackAmount = cashBackAmount;
                }

                public void setDeductionAmount(BigDecimal deductionAmount) {
                    this.deductionAmount = deductionAmount;
                }

                public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                    this.fourRewardAmount = fourRewardAmount;
                }

                public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                    this.fullPrizeAmount = fullPrizeAmount;
                }

                public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                    this.notFullDeductAmount = notFullDeductAmount;
                }

                public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                    this.oneRewardAmount = oneRewardAmount;
                }

                public void setRewardRate(BigDecimal rewardRate) {
                    this.rewardRate = rewardRate;
                }

                public void setTaxRate(BigDecimal taxRate) {
                    this.taxRate = taxRate;
                }

                public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                    this.threeRewardAmount = threeRewardAmount;
                }

                public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                    this.twoRewardAmount = twoRewardAmount;
                }
            }
        }

        /**
         * Row type for happyBack. It repeats every HappyBackDetailBean field, uses
         * ParentValueBeanXXX for parentValue and adds an isEdit flag. Copying data between the two
         * row types has to be done field by field.
         */
        public static class HappyBackBean  implements Serializable{

            private String activityTypeName;
            private String activityTypeNo;
            /**
             * Like the other int fields in this row, it reads 0 until set, so 0 and "never filled"
             * look the same.
             */
            private int activityValueSameStatus;
            private String agentNo;
            private String agentNode;
            private BigDecimal cashBackAmount;
            private String createTime;
            private BigDecimal deductionAmount;
            private int deductionStatus;
            private BigDecimal fourRewardAmount;
            private BigDecimal fullPrizeAmount;
            private int fullPrizeSwitch;
            private String groupNo;
            private int lockStatus;
            private BigDecimal notFullDeductAmount;
            private int notFullDeductSwitch;
            private BigDecimal oneRewardAmount;
            /**
             * Typed as this class's own ParentValueBeanXXX, not ParentValueBeanX, although both
             * have the same fields.
             */
            private ParentValueBeanXXX parentValue;
            private int rewardLevel;
            private BigDecimal rewardRate;
            private String subType;
            private BigDecimal taxRate;
            private int teamId;
            private String teamName;
            private BigDecimal threeRewardAmount;
            private BigDecimal transAmount;
            private BigDecimal twoRewardAmount;
            /**
             * Starts false for each new row. Only setEdit changes it, and no data field is touched
             * when it flips.
             */
            private boolean isEdit = false;

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public int getActivityValueSameStatus() {
                return activityValueSameStatus;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public int getDeductionStatus() {
                return deductionStatus;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public int getFullPrizeSwitch() {
                return fullPrizeSwitch;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public int getNotFullDeductSwitch() {
                return notFullDeductSwitch;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            public ParentValueBeanXXX getParentValue() {
                return parentValue;
            }

            public int getRewardLevel() {
                return rewardLevel;
            }

            public BigDecimal getRewardRate() {
                return rewardRate;
            }

            public String getSubType() {
                return subType;
            }

            public BigDecimal getTaxRate() {
                return taxRate;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            /**
             * Together with setEdit, exposes the property as edit under JavaBeans naming, even
             * though the field is named isEdit.
             */
            public boolean isEdit() {
                return isEdit;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityValueSameStatus(int activityValueSameStatus) {
                this.activityValueSameStatus = activityValueSameStatus;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setDeductionStatus(int deductionStatus) {
                this.deductionStatus = deductionStatus;
            }

            /**
             * Writes only the flag; the row's amounts and nested parent values stay as they were.
             */
            public void setEdit(boolean edit) {
                isEdit = edit;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setFullPrizeSwitch(int fullPrizeSwitch) {
                this.fullPrizeSwitch = fullPrizeSwitch;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setNotFullDeductSwitch(int notFullDeductSwitch) {
                this.notFullDeductSwitch = notFullDeductSwitch;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            public void setParentValue(ParentValueBeanXXX parentValue) {
                this.parentValue = parentValue;
            }

            public void setRewardLevel(int rewardLevel) {
                this.rewardLevel = rewardLevel;
            }

            public void setRewardRate(BigDecimal rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTaxRate(BigDecimal taxRate) {
                this.taxRate = taxRate;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            /**
             * Parent-side values for a HappyBackBean row, with the same ten BigDecimal fields as
             * ParentValueBeanX; every field starts null.
             */
            public static class ParentValueBeanXXX implements Serializable{

                private BigDecimal cashBackAmount;
                private BigDecimal deductionAmount;
                private BigDecimal fourRewardAmount;
                private BigDecimal fullPrizeAmount;
                private BigDecimal notFullDeductAmount;
                private BigDecimal oneRewardAmount;
                private BigDecimal rewardRate;
                private BigDecimal taxRate;
                private BigDecimal threeRewardAmount;
                private BigDecimal twoRewardAmount;

                /**
                 * Returns the stored BigDecimal as is; no zero default is substituted when it is
                 * null.
                 */
                public BigDecimal getCashBackAmount() {
                    return cashBackAmount;
                }

                public BigDecimal getDeductionAmount() {
                    return deductionAmount;
                }

                public BigDecimal getFourRewardAmount() {
                    return fourRewardAmount;
                }

                public BigDecimal getFullPrizeAmount() {
                    return fullPrizeAmount;
                }

                public BigDecimal getNotFullDeductAmount() {
                    return notFullDeductAmount;
                }

                public BigDecimal getOneRewardAmount() {
                    return oneRewardAmount;
                }

                public BigDecimal getRewardRate() {
                    return rewardRate;
                }

                public BigDecimal getTaxRate() {
                    return taxRate;
                }

                public BigDecimal getThreeRewardAmount() {
                    return threeRewardAmount;
                }

                public BigDecimal getTwoRewardAmount() {
                    return twoRewardAmount;
                }

                public void setCashBackAmount(BigDecimal cashBackAmount) {
                    this.cashBackAmount = cashBackAmount;
                }

                public void setDeductionAmount(BigDecimal deductionAmount) {
                    this.deductionAmount = deductionAmount;
                }

                public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                    this.fourRewardAmount = fourRewardAmount;
                }

                public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                    this.fullPrizeAmount = fullPrizeAmount;
                }

                public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                    this.notFullDeductAmount = notFullDeductAmount;
                }

                public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                    this.oneRewardAmount = oneRewardAmount;
                }

                public void setRewardRate(BigDecimal rewardRate) {
                    this.rewardRate = rewardRate;
                }

                public void setTaxRate(BigDecimal taxRate) {
                    this.taxRate = taxRate;
                }

                public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                    this.threeRewardAmount = threeRewardAmount;
                }

                public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                    this.twoRewardAmount = twoRewardAmount;
                }
            }
        }

        /**
         * Row type for newHappyGive. It has the same data fields as the other happy rows plus
         * isEdit, and its parentValue is the ParentValueBean nested directly inside it.
         */
        public static class NewHappyGiveBean  implements Serializable{

            private String activityTypeName;
            private String activityTypeNo;
            private int activityValueSameStatus;
            private String agentNo;
            private String agentNode;
            private BigDecimal cashBackAmount;
            private String createTime;
            private BigDecimal deductionAmount;
            private int deductionStatus;
            private BigDecimal fourRewardAmount;
            private BigDecimal fullPrizeAmount;
            private int fullPrizeSwitch;
            private String groupNo;
            private int lockStatus;
            private BigDecimal notFullDeductAmount;
            private int notFullDeductSwitch;
            private BigDecimal oneRewardAmount;
            /**
             * Within this class, the simple name ParentValueBean resolves to
             * NewHappyGiveBean.ParentValueBean, the member class declared here.
             */
            private ParentValueBean parentValue;
            private int rewardLevel;
            private BigDecimal rewardRate;
            private String subType;
            private BigDecimal taxRate;
            /**
             * A primitive int team id, defaulting to 0.
             */
            private int teamId;
            private String teamName;
            private BigDecimal threeRewardAmount;
            private BigDecimal transAmount;
            private BigDecimal twoRewardAmount;
            /**
             * A row-level flag only; the nested ParentValueBean has no flag of its own.
             */
            private boolean isEdit=false;

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public int getActivityValueSameStatus() {
                return activityValueSameStatus;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public int getDeductionStatus() {
                return deductionStatus;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public int getFullPrizeSwitch() {
                return fullPrizeSwitch;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public int getNotFullDeductSwitch() {
                return notFullDeductSwitch;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            /**
             * Returns the nested object directly. Code outside this class must name its type as
             * NewHappyGiveBean.ParentValueBean, since NewHappyGiveDetailBean declares a different
             * class with the same simple name.
             */
            public ParentValueBean getParentValue() {
                return parentValue;
            }

            public int getRewardLevel() {
                return rewardLevel;
            }

            public BigDecimal getRewardRate() {
                return rewardRate;
            }

            public String getSubType() {
                return subType;
            }

            public BigDecimal getTaxRate() {
                return taxRate;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            public boolean isEdit() {
                return isEdit;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityValueSameStatus(int activityValueSameStatus) {
                this.activityValueSameStatus = activityValueSameStatus;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setDeductionStatus(int deductionStatus) {
                this.deductionStatus = deductionStatus;
            }

            /**
             * Flips this one row's flag. To mark every row in the list, callers loop over
             * getNewHappyGive() and call this on each row.
             */
            public void setEdit(boolean edit) {
                isEdit = edit;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setFullPrizeSwitch(int fullPrizeSwitch) {
                this.fullPrizeSwitch = fullPrizeSwitch;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setNotFullDeductSwitch(int notFullDeductSwitch) {
                this.notFullDeductSwitch = notFullDeductSwitch;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            public void setParentValue(ParentValueBean parentValue) {
                this.parentValue = parentValue;
            }

            public void setRewardLevel(int rewardLevel) {
                this.rewardLevel = rewardLevel;
            }

            public void setRewardRate(BigDecimal rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTaxRate(BigDecimal taxRate) {
                this.taxRate = taxRate;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            /**
             * Parent-side values for a NewHappyGiveBean row. It has the same ten nullable
             * BigDecimal fields as ParentValueBeanX and ParentValueBeanXXX, in a distinct class.
             */
            public static class ParentValueBean  implements Serializable{

                private BigDecimal cashBackAmount;
                private BigDecimal deductionAmount;
                private BigDecimal fourRewardAmount;
                private BigDecimal fullPrizeAmount;
                private BigDecimal notFullDeductAmount;
                private BigDecimal oneRewardAmount;
                private BigDecimal rewardRate;
                private BigDecimal taxRate;
                private BigDecimal threeRewardAmount;
                private BigDecimal twoRewardAmount;

                public BigDecimal getCashBackAmount() {
                    return cashBackAmount;
                }

                public BigDecimal getDeductionAmount() {
                    return deductionAmount;
                }

                public BigDecimal getFourRewardAmount() {
                    return fourRewardAmount;
                }

                public BigDecimal getFullPrizeAmount() {
                    return fullPrizeAmount;
                }

                public BigDecimal getNotFullDeductAmount() {
                    return notFullDeductAmount;
                }

                public BigDecimal getOneRewardAmount() {
                    return oneRewardAmount;
                }

                public BigDecimal getRewardRate() {
                    return rewardRate;
                }

                public BigDecimal getTaxRate() {
                    return taxRate;
                }

                public BigDecimal getThreeRewardAmount() {
                    return threeRewardAmount;
                }

                public BigDecimal getTwoRewardAmount() {
                    return twoRewardAmount;
                }

                public void setCashBackAmount(BigDecimal cashBackAmount) {
                    this.cashBackAmount = cashBackAmount;
                }

                public void setDeductionAmount(BigDecimal deductionAmount) {
                    this.deductionAmount = deductionAmount;
                }

                public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                    this.fourRewardAmount = fourRewardAmount;
                }

                public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                    this.fullPrizeAmount = fullPrizeAmount;
                }

                public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                    this.notFullDeductAmount = notFullDeductAmount;
                }

                public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                    this.oneRewardAmount = oneRewardAmount;
                }

                public void setRewardRate(BigDecimal rewardRate) {
                    this.rewardRate = rewardRate;
                }

                public void setTaxRate(BigDecimal taxRate) {
                    this.taxRate = taxRate;
                }

                public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                    this.threeRewardAmount = threeRewardAmount;
                }

                public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                    this.twoRewardAmount = twoRewardAmount;
                }
            }
        }

        /**
         * Row type for newHappyGiveDetail. It has the same data fields as NewHappyGiveBean,
         * without isEdit, and a parentValue of its own nested ParentValueBean class.
         */
        public static class NewHappyGiveDetailBean implements Serializable{

            private String activityTypeName;
            private String activityTypeNo;
            private int activityValueSameStatus;
            private String agentNo;
            private String agentNode;
            private BigDecimal cashBackAmount;
            private String createTime;
            private BigDecimal deductionAmount;
            private int deductionStatus;
            private BigDecimal fourRewardAmount;
            private BigDecimal fullPrizeAmount;
            private int fullPrizeSwitch;
            private String groupNo;
            private int lockStatus;
            private BigDecimal notFullDeductAmount;
            private int notFullDeductSwitch;
            private BigDecimal oneRewardAmount;
            /**
             * Resolves to NewHappyGiveDetailBean.ParentValueBean, so a
             * NewHappyGiveBean.ParentValueBean cannot be stored here even though the fields match.
             */
            private ParentValueBean parentValue;
            private int rewardLevel;
            private BigDecimal rewardRate;
            private String subType;
            private BigDecimal taxRate;
            /**
             * An int team id that reads 0 when unset, unlike the String teamId of the bp rows.
             */
            private int teamId;
            private String teamName;
            private BigDecimal threeRewardAmount;
            /**
             * As in the other happy rows, transAmount has no counterpart in the nested
             * parent-value class.
             */
            private BigDecimal transAmount;
            private BigDecimal twoRewardAmount;

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public int getActivityValueSameStatus() {
                return activityValueSameStatus;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public int getDeductionStatus() {
                return deductionStatus;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public int getFullPrizeSwitch() {
                return fullPrizeSwitch;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getLockStatus() {
                return lockStatus;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public int getNotFullDeductSwitch() {
                return notFullDeductSwitch;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            /**
             * Returns the stored object or null; no empty ParentValueBean is created on demand.
             */
            public ParentValueBean getParentValue() {
                return parentValue;
            }

            public int getRewardLevel() {
                return rewardLevel;
            }

            public BigDecimal getRewardRate() {
                return rewardRate;
            }

            public String getSubType() {
                return subType;
            }

            public BigDecimal getTaxRate() {
                return taxRate;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityValueSameStatus(int activityValueSameStatus) {
                this.activityValueSameStatus = activityValueSameStatus;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setDeductionStatus(int deductionStatus) {
                this.deductionStatus = deductionStatus;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setFullPrizeSwitch(int fullPrizeSwitch) {
                this.fullPrizeSwitch = fullPrizeSwitch;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setLockStatus(int lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setNotFullDeductSwitch(int notFullDeductSwitch) {
                this.notFullDeductSwitch = notFullDeductSwitch;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            /**
             * Stores the reference given. One ParentValueBean shared by two rows would reflect
             * edits made through either row.
             */
            public void setParentValue(ParentValueBean parentValue) {
                this.parentValue = parentValue;
            }

            public void setRewardLevel(int rewardLevel) {
                this.rewardLevel = rewardLevel;
            }

            public void setRewardRate(BigDecimal rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTaxRate(BigDecimal taxRate) {
                this.taxRate = taxRate;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            /**
             * The second class named ParentValueBean in this file. Code outside
             * NewHappyGiveDetailBean refers to it as NewHappyGiveDetailBean.ParentValueBean, and
             * its ten BigDecimal fields start null.
             */
            public static class ParentValueBean implements Serializable{

                private BigDecimal cashBackAmount;
                private BigDecimal deductionAmount;
                private BigDecimal fourRewardAmount;
                private BigDecimal fullPrizeAmount;
                private BigDecimal notFullDeductAmount;
                private BigDecimal oneRewardAmount;
                private BigDecimal rewardRate;
                private BigDecimal taxRate;
                private BigDecimal threeRewardAmount;
                private BigDecimal twoRewardAmount;

                public BigDecimal getCashBackAmount() {
                    return cashBackAmount;
                }

                public BigDecimal getDeductionAmount() {
                    return deductionAmount;
                }

                public BigDecimal getFourRewardAmount() {
                    return fourRewardAmount;
                }

                public BigDecimal getFullPrizeAmount() {
                    return fullPrizeAmount;
                }

                public BigDecimal getNotFullDeductAmount() {
                    return notFullDeductAmount;
                }

                public BigDecimal getOneRewardAmount() {
                    return oneRewardAmount;
                }

                public BigDecimal getRewardRate() {
                    return rewardRate;
                }

                public BigDecimal getTaxRate() {
                    return taxRate;
                }

                public BigDecimal getThreeRewardAmount() {
                    return threeRewardAmount;
                }

                public BigDecimal getTwoRewardAmount() {
                    return twoRewardAmount;
                }

                public void setCashBackAmount(BigDecimal cashBackAmount) {
                    this.cashBackAmount = cashBackAmount;
                }

                public void setDeductionAmount(BigDecimal deductionAmount) {
                    this.deductionAmount = deductionAmount;
                }

                public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                    this.fourRewardAmount = fourRewardAmount;
                }

                public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                    this.fullPrizeAmount = fullPrizeAmount;
                }

                public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                    this.notFullDeductAmount = notFullDeductAmount;
                }

                public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                    this.oneRewardAmount = oneRewardAmount;
                }

                public void setRewardRate(BigDecimal rewardRate) {
                    this.rewardRate = rewardRate;
                }

                public void setTaxRate(BigDecimal taxRate) {
                    this.taxRate = taxRate;
                }

                public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                    this.threeRewardAmount = threeRewardAmount;
                }

                /**
                 * Like the other setters of this type, it replaces the value without rounding it
                 * or changing its scale.
                 */
                public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                    this.twoRewardAmount = twoRewardAmount;
                }
            }
        }

    }
}
