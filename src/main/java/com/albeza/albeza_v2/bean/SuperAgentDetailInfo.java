/*
 * Holds a status envelope (code, count, message, success) around a DataBean that groups three
 * lists of records: BpListParentBean, HappyBackParentBean and NewHappyGiveParentBean. Almost every
 * class here is a plain getter/setter holder. The exceptions are the two no-argument
 * setParentValue() methods, which copy ten BigDecimal amounts of a record into a fresh nested
 * ParentValueBean. That copy has to be taken after the amounts are filled, and it keeps the values
 * as they stood at that call even when the record's setters change them later. Every class
 * implements Serializable, so the whole object graph can go through Java serialization together.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level envelope. A new instance has every reference field null and success false until its
 * setters run, so callers must check getData() for null before walking the lists.
 */
public class SuperAgentDetailInfo implements Serializable {

    /**
     * The status code is kept as a String, so comparisons against it must be string comparisons,
     * not numeric ones.
     */
    private String code;
    /**
     * Stored as text, so a caller that needs a number must parse it. For example,
     * Integer.parseInt("3") gives 3, while a null or non-numeric value throws
     * NumberFormatException.
     */
    private String count;
    /**
     * The payload; null when no DataBean has been set.
     */
    private DataBean data;
    /**
     * Free text carried beside code and success; nothing in these classes reads it.
     */
    private String message;
    /**
     * Primitive, so it reads false rather than null when never set.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getCount() {
        return count;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned DataBean or its lists
     * are seen by every other holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The envelope setters store whatever they are given, null included, with no checks.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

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
     * Groups the three record lists. Each list is independent, and any of them can be null on a
     * fresh instance, which a caller must tell apart from an empty list.
     */
    public static class DataBean implements Serializable {

        /**
         * Records of the BpListParentBean kind, each carrying its own AgentShareBean list.
         */
        private List<BpListParentBean> bpListParent;
        /**
         * Records of the HappyBackParentBean kind. Their amount fields mirror
         * NewHappyGiveParentBean, but several status fields use other Java types.
         */
        private List<HappyBackParentBean> happyBackParent;
        /**
         * Records of the NewHappyGiveParentBean kind.
         */
        private List<NewHappyGiveParentBean> newHappyGiveParent;

        /**
         * These getters hand out the live list, not a copy, so adding, removing or reordering
         * entries through it changes this DataBean directly.
         */
        public List<BpListParentBean> getBpListParent() {
            return bpListParent;
        }

        public List<HappyBackParentBean> getHappyBackParent() {
            return happyBackParent;
        }

        public List<NewHappyGiveParentBean> getNewHappyGiveParent() {
            return newHappyGiveParent;
        }

        /**
         * The list setters store the passed list as is, null included, replacing the old list; the
         * caller keeps sharing the same list object with this bean.
         */
        public void setBpListParent(List<BpListParentBean> bpListParent) {
            this.bpListParent = bpListParent;
        }

        public void setHappyBackParent(List<HappyBackParentBean> happyBackParent) {
            this.happyBackParent = happyBackParent;
        }

        public void setNewHappyGiveParent(List<NewHappyGiveParentBean> newHappyGiveParent) {
            this.newHappyGiveParent = newHappyGiveParent;
        }

        /**
         * One record of the NewHappyGiveParentBean list. It holds server values, a parentValue
         * snapshot built on demand, and viewType, checked and edited, which the class never
         * derives from its other fields.
         */
        public static class NewHappyGiveParentBean implements  Serializable {

            /**
             * Primitive int, so it reads 0 rather than null when the value was never supplied.
             */
            private int actCount;
            private String activityTypeName;
            private String activityTypeNo;
            private String activityValueSameStatus;
            private String agentNo;
            private String agentNode;
            /**
             * The first of the ten BigDecimal amounts that setParentValue() copies. BigDecimal is
             * immutable, so sharing these references between the record and its snapshot cannot
             * let either one change the other's value.
             */
            private BigDecimal cashBackAmount;
            private String createTime;
            private BigDecimal deductionAmount;
            /**
             * Held as an int here, while HappyBackParentBean keeps deductionStatus as a String, so
             * code handling both record kinds cannot share one comparison.
             */
            private int deductionStatus;
            private BigDecimal fourRewardAmount;
            private BigDecimal fullPrizeAmount;
            /**
             * A String here, while HappyBackParentBean stores fullPrizeSwitch as an int; the same
             * split applies to notFullDeductSwitch.
             */
            private String fullPrizeSwitch;
            private String groupNo;
            private String headerTitle;
            /**
             * lockStatus is a String in this class and in HappyBackParentBean, but an int in
             * BpListParentBean.
             */
            private String lockStatus;
            private BigDecimal notFullDeductAmount;
            private String notFullDeductSwitch;
            private BigDecimal oneRewardAmount;
            /**
             * Stays null until setParentValue() runs; within this class no other method assigns
             * it.
             */
            private ParentValueBean parentValue;
            /**
             * An int here but a String in HappyBackParentBean.
             */
            private int rewardLevel;
            private BigDecimal rewardRate;
            private String subType;
            private BigDecimal taxRate;
            private String teamId;
            private String teamName;
            private BigDecimal threeRewardAmount;
            /**
             * Kept as text rather than BigDecimal, unlike the reward amounts, and setParentValue()
             * does not copy it.
             */
            private String transAmount;
            private BigDecimal twoRewardAmount;
            /**
             * No other method of the class reads or writes it; it starts at 0 and holds whatever a
             * caller sets.
             */
            private int viewType;
            /**
             * checked and edited both start false on a new instance and change only through their
             * setters.
             */
            private boolean checked;
            private boolean edited;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isEdited() {
                return edited;
            }

            public void setEdited(boolean edited) {
                this.edited = edited;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public int getActCount() {
                return actCount;
            }

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public String getActivityValueSameStatus() {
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

            public String getFullPrizeSwitch() {
                return fullPrizeSwitch;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public String getHeaderTitle() {
                return headerTitle;
            }

            public String getLockStatus() {
                return lockStatus;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public String getNotFullDeductSwitch() {
                return notFullDeductSwitch;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            /**
             * Returns null until setParentValue() has been called once. Afterwards it returns the
             * latest snapshot object itself, not a copy.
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

            public String getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            /**
             * The setters of this record store values unchecked: negative counts, null amounts and
             * any text are kept as given.
             */
            public void setActCount(int actCount) {
                this.actCount = actCount;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityValueSameStatus(String activityValueSameStatus) {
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

            public void setFullPrizeSwitch(String fullPrizeSwitch) {
                this.fullPrizeSwitch = fullPrizeSwitch;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setHeaderTitle(String headerTitle) {
                this.headerTitle = headerTitle;
            }

            public void setLockStatus(String lockStatus) {
                this.lockStatus = lockStatus;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setNotFullDeductSwitch(String notFullDeductSwitch) {
                this.notFullDeductSwitch = notFullDeductSwitch;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            /**
             * Takes no argument, unlike a normal setter. It builds a new ParentValueBean from the
             * record's current amounts and replaces any earlier snapshot. Call it after the
             * amounts are filled; called first, every snapshot field is null. Later setter calls
             * do not reach the snapshot: with cashBackAmount 10.00, calling setParentValue() and
             * then setCashBackAmount(12.00) makes getCashBackAmount() give 12.00, while
             * getParentValue().getCashBackAmount() still gives 10.00.
             */
            public void setParentValue() {
                // A fresh object is made on each call, so a snapshot fetched earlier through
                // getParentValue() keeps its old values after a second call.
                ParentValueBean pvb = new ParentValueBean();
                // The ten copies fill every field of ParentValueBean. Their order does not matter,
                // since none of them reads another.
                pvb.setCashBackAmount(this.cashBackAmount);
                pvb.setTaxRate(this.taxRate);
                pvb.setFullPrizeAmount(this.fullPrizeAmount);
                pvb.setNotFullDeductAmount(this.notFullDeductAmount);
                pvb.setOneRewardAmount(this.oneRewardAmount);
                pvb.setTwoRewardAmount(this.twoRewardAmount);
                pvb.setThreeRewardAmount(this.threeRewardAmount);
                pvb.setFourRewardAmount(this.fourRewardAmount);
                pvb.setDeductionAmount(this.deductionAmount);
                pvb.setRewardRate(this.rewardRate);
                // The new snapshot is attached only after all ten fields have been copied into it.
                this.parentValue = pvb;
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

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            /**
             * Holds exactly the ten amounts copied by setParentValue(). It is a separate type from
             * HappyBackParentBean.ParentValueBean even though the fields match, so one cannot be
             * assigned where the other is expected.
             */
            public static class ParentValueBean implements Serializable {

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
                 * Each accessor returns the stored reference. Because BigDecimal is immutable, the
                 * only way to change a snapshot value is through the setters below.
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

                /**
                 * The setters are public, so code outside setParentValue() can overwrite a
                 * snapshot value and make it differ from what was copied.
                 */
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
         * One record of the BpListParentBean list. Instead of the reward amounts of the other two
         * record kinds it carries a nested AgentShareBean list, plus the same viewType, checked
         * and edited fields.
         */
        public static class BpListParentBean implements Serializable {

            private int actCount;
            private String agentNo;
            /**
             * May be null or empty. The getter returns this same list, so edits made through it
             * change the record.
             */
            private List<AgentShareBean> agentShare;
            private String agentShowName;
            private String allowIndividualApply;
            private String bpId;
            private String groupNo;
            private String headerTitle;
            /**
             * An int here, unlike the String lockStatus of the other two record kinds.
             */
            private int lockStatus;
            private String teamId;
            private String teamName;
            private int effectiveStatus;
            private int viewType;

            /**
             * Both flags start false and, like viewType, are never set by the class itself.
             */
            private boolean checked;
            private boolean edited;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isEdited() {
                return edited;
            }

            public void setEdited(boolean edited) {
                this.edited = edited;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public void setEffectiveStatus(int effectiveStatus) {
                this.effectiveStatus = effectiveStatus;
            }

            public int getActCount() {
                return actCount;
            }

            public String getAgentNo() {
                return agentNo;
            }

            /**
             * Returns the live list, so a caller updating a share entry changes the record that
             * owns it.
             */
            public List<AgentShareBean> getAgentShare() {
                return agentShare;
            }

            public String getAgentShowName() {
                return agentShowName;
            }

            public String getAllowIndividualApply() {
                return allowIndividualApply;
            }

            public String getBpId() {
                return bpId;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public String getHeaderTitle() {
                return headerTitle;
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
             * Setters store values as given; nothing checks ranges or nulls.
             */
            public void setActCount(int actCount) {
                this.actCount = actCount;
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

            public void setBpId(String bpId) {
                this.bpId = bpId;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setHeaderTitle(String headerTitle) {
                this.headerTitle = headerTitle;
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
             * One entry of a record's agentShare list: an id, a serviceName, two BigDecimal
             * amounts (cost and share) and two int status fields.
             */
            public static class AgentShareBean implements Serializable {

                /**
                 * Primitive, so an absent value reads as 0.
                 */
                private int cashOutStatus;
                /**
                 * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal under
                 * equals, but compareTo gives 0; compare cost and share values with compareTo.
                 */
                private BigDecimal cost;
                private String id;
                /**
                 * Despite the "is" prefix this is an int, so its accessor is getIsPriceUpdate(),
                 * not isPriceUpdate(), and callers compare it against numbers.
                 */
                private int isPriceUpdate;
                private String serviceName;
                /**
                 * Handled the same way as cost; null when never set.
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

                public String getServiceName() {
                    return serviceName;
                }

                public BigDecimal getShare() {
                    return share;
                }

                /**
                 * Setters keep whatever is passed, null amounts and any int status included.
                 */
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

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }

                public void setShare(BigDecimal share) {
                    this.share = share;
                }
            }
        }

        /**
         * One record of the HappyBackParentBean list. It has the same amount fields and
         * parentValue snapshot logic as NewHappyGiveParentBean, but stores deductionStatus and
         * rewardLevel as Strings and the two switch fields as ints, and it has a createTime getter
         * and setter.
         */
        public static class HappyBackParentBean implements Serializable {

            private int actCount;
            private String activityTypeName;
            private String activityTypeNo;
            private String activityValueSameStatus;
            private String agentNo;
            private String agentNode;
            private BigDecimal cashBackAmount;
            /**
             * Held as text; the class neither parses nor checks its format.
             */
            private String createTime;
            private BigDecimal deductionAmount;
            private String deductionStatus;
            private BigDecimal fourRewardAmount;
            private BigDecimal fullPrizeAmount;
            /**
             * An int here but a String in NewHappyGiveParentBean; the same holds for
             * notFullDeductSwitch below.
             */
            private int fullPrizeSwitch;
            private String groupNo;
            private String headerTitle;
            private String lockStatus;
            private BigDecimal notFullDeductAmount;
            private int notFullDeductSwitch;
            private BigDecimal oneRewardAmount;
            /**
             * Null until setParentValue() runs; its type is this class's own nested
             * ParentValueBean.
             */
            private ParentValueBean parentValue;
            /**
             * A String here but an int in NewHappyGiveParentBean, so a level of 2 is stored as "2"
             * and must be parsed before arithmetic.
             */
            private String rewardLevel;
            private BigDecimal rewardRate;
            private String subType;
            private BigDecimal taxRate;
            private String teamId;
            private String teamName;
            private BigDecimal threeRewardAmount;
            private String transAmount;
            private BigDecimal twoRewardAmount;
            private int viewType;
            private boolean checked;
            /**
             * The field is named isEdited, yet its accessors are isEdited() and setEdited(),
             * matching the edited pair of the other record kinds, so callers see the same method
             * names.
             */
            private boolean isEdited;


            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isEdited() {
                return isEdited;
            }

            /**
             * The parameter is named edited, so this plain assignment writes the isEdited field
             * without needing "this".
             */
            public void setEdited(boolean edited) {
                isEdited = edited;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public int getActCount() {
                return actCount;
            }

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public String getActivityValueSameStatus() {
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

            public String getDeductionStatus() {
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

            public String getHeaderTitle() {
                return headerTitle;
            }

            public String getLockStatus() {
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
             * Null before the first setParentValue() call; afterwards it returns the current
             * snapshot object itself.
             */
            public ParentValueBean getParentValue() {
                return parentValue;
            }

            public String getRewardLevel() {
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

            public String getTeamId() {
                return teamId;
            }

            public String getTeamName() {
                return teamName;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            /**
             * As in the other records, setters store values unchecked.
             */
            public void setActCount(int actCount) {
                this.actCount = actCount;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityValueSameStatus(String activityValueSameStatus) {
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

            public void setDeductionStatus(String deductionStatus) {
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

            public void setHeaderTitle(String headerTitle) {
                this.headerTitle = headerTitle;
            }

            public void setLockStatus(String lockStatus) {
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
             * Same snapshot logic as NewHappyGiveParentBean.setParentValue(): it takes no
             * argument, builds a new ParentValueBean from the ten current amounts and replaces the
             * old one. With oneRewardAmount 5 at the call and setOneRewardAmount(8) afterwards,
             * getOneRewardAmount() gives 8, but getParentValue().getOneRewardAmount() still gives
             * 5. Calling it before the amounts are set leaves all ten snapshot fields null.
             */
            public void setParentValue() {
                // A new object is made on each call, so earlier snapshots held elsewhere are
                // unaffected.
                ParentValueBean pvb = new ParentValueBean();
                pvb.setCashBackAmount(this.cashBackAmount);
                pvb.setTaxRate(this.taxRate);
                pvb.setFullPrizeAmount(this.fullPrizeAmount);
                pvb.setNotFullDeductAmount(this.notFullDeductAmount);
                pvb.setOneRewardAmount(this.oneRewardAmount);
                pvb.setTwoRewardAmount(this.twoRewardAmount);
                pvb.setThreeRewardAmount(this.threeRewardAmount);
                pvb.setFourRewardAmount(this.fourRewardAmount);
                pvb.setDeductionAmount(this.deductionAmount);
                pvb.setRewardRate(this.rewardRate);
                // The snapshot is attached only after all ten fields have been copied.
                this.parentValue = pvb;
            }

            public void setRewardLevel(String rewardLevel) {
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

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            /**
             * Has the same ten BigDecimal fields as NewHappyGiveParentBean.ParentValueBean, but is
             * a distinct nested type, so values must be copied field by field to move between the
             * two.
             */
            public static class ParentValueBean implements Serializable {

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
                 * Getters return the stored immutable references with no rounding or defaults, so
                 * a field that was never copied reads null.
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

                /**
                 * Public setters let callers overwrite snapshot values after setParentValue() has
                 * filled them, so the snapshot holds the copied values only as long as these are
                 * not called.
                 */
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
    }
}
