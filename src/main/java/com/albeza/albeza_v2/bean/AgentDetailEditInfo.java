/*
 * Holds a nested, mutable data graph. The outer object carries an int code, a success flag, a
 * message, a count and one DataBean. That DataBean holds one AgentInfoBean and six lists of row
 * types, and two of those row types carry their own lists of share entries. Every getter and
 * setter reads or writes exactly one field, with no checks, copying or derived values, so any rule
 * about what the values mean lives in the callers. Fields that are never set stay null for object
 * types, 0 for int and double, and false for boolean.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Top of the graph. All nested types are static and Serializable, so the whole object, lists
 * included, can go through Java serialization in one pass as long as the list instances placed in
 * it are serializable too. No serialVersionUID is declared, so the JVM computes one from the class
 * shape, and adding, removing or retyping a field changes it for previously serialized streams.
 */
public class AgentDetailEditInfo implements Serializable {

    /**
     * Primitive int, so an object that was never filled reports 0 here, and nothing in this class
     * ties this value to the success flag below.
     */
    private int code;
    /**
     * Primitive boolean defaulting to false, so an unfilled object reads as unsuccessful rather
     * than null; it is set independently of code and message, so the three can disagree.
     */
    private boolean success;
    private String message;
    /**
     * Kept apart from the lists inside data: nothing here keeps it equal to any list size, so
     * count may read 5 while bpList holds 2 entries.
     */
    private int count;
    /**
     * Null until setData is called; a chain such as getData().getAgentInfo() throws
     * NullPointerException on an unfilled object unless the caller checks first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every holder of this object.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the reference exactly as passed, null included, without copying it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it keeps no hidden link to an outer instance and can be created,
     * stored or serialized on its own. It pairs three "Parent" lists with three lists of related
     * but distinct element types; the parent and non-parent types cannot be swapped, and some
     * pairs differ in fields.
     */
    public static class DataBean implements Serializable {

        /**
         * Single agent record rather than a list; null until set.
         */
        private AgentInfoBean agentInfo;
        /**
         * Each list field starts null, so callers must tell a never-set list (null) from an empty
         * one (size 0); the getters below do not substitute an empty list.
         */
        private List<NewHappyGiveParentBean> newHappyGiveParent;
        private List<HappyBackParentBean> happyBackParent;
        /**
         * Element type BpListParentBean, whose shares are AgentShareBeanX entries.
         */
        private List<BpListParentBean> bpListParent;
        /**
         * Element type BpListBean, whose shares are AgentShareBean entries, so a List of
         * BpListParentBean cannot be assigned here even though the two row types declare the same
         * field names.
         */
        private List<BpListBean> bpList;
        /**
         * HappyBackBean rows lack the two int switch fields that HappyBackParentBean rows carry.
         */
        private List<HappyBackBean> happyBack;
        /**
         * NewHappyGiveBean rows lack the two int switch fields that NewHappyGiveParentBean rows
         * carry.
         */
        private List<NewHappyGiveBean> newHappyGive;

        public AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        /**
         * Returns the live list, so add or remove calls on the result change this DataBean's
         * contents directly.
         */
        public List<NewHappyGiveParentBean> getNewHappyGiveParent() {
            return newHappyGiveParent;
        }

        public List<HappyBackParentBean> getHappyBackParent() {
            return happyBackParent;
        }

        public List<BpListParentBean> getBpListParent() {
            return bpListParent;
        }

        public List<BpListBean> getBpList() {
            return bpList;
        }

        public List<HappyBackBean> getHappyBack() {
            return happyBack;
        }

        public List<NewHappyGiveBean> getNewHappyGive() {
            return newHappyGive;
        }

        public void setAgentInfo(AgentInfoBean agentInfo) {
            this.agentInfo = agentInfo;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * here too.
         */
        public void setNewHappyGiveParent(List<NewHappyGiveParentBean> newHappyGiveParent) {
            this.newHappyGiveParent = newHappyGiveParent;
        }

        public void setHappyBackParent(List<HappyBackParentBean> happyBackParent) {
            this.happyBackParent = happyBackParent;
        }

        public void setBpListParent(List<BpListParentBean> bpListParent) {
            this.bpListParent = bpListParent;
        }

        public void setBpList(List<BpListBean> bpList) {
            this.bpList = bpList;
        }

        public void setHappyBack(List<HappyBackBean> happyBack) {
            this.happyBack = happyBack;
        }

        public void setNewHappyGive(List<NewHappyGiveBean> newHappyGive) {
            this.newHappyGive = newHappyGive;
        }

        /**
         * One agent record with an int id; every other field is a raw String, including dates and
         * parent links, so no parsing, trimming or validation happens here. String comparison is
         * lexicographic, so sorting ids kept as text puts "10" before "9".
         */
        public static class AgentInfoBean implements Serializable {

            /**
             * Defaults to 0, so an unset id cannot be told apart from a real id of 0.
             */
            private int id;
            private String agentNo;
            private String agentNode;
            private String agentName;
            private String agentLevel;
            /**
             * status, toBeSetStatus and lowerStatus are three independent strings; no code here
             * keeps them consistent with one another.
             */
            private String status;
            private String toBeSetStatus;
            private String lowerStatus;
            private String mobilephone;
            /**
             * Stored as text in whatever format it arrives; comparing two dates as strings only
             * orders them correctly if both use the same fixed-width layout.
             */
            private String createDate;
            /**
             * A String here while id above is an int, so matching a parent to another record's id
             * needs a conversion such as Integer.parseInt("12") == 12; parseInt throws
             * NumberFormatException for null or non-numeric text.
             */
            private String parentId;
            private String oneLevelId;

            public int getId() {
                return id;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentLevel() {
                return agentLevel;
            }

            public String getStatus() {
                return status;
            }

            public String getToBeSetStatus() {
                return toBeSetStatus;
            }

            public String getLowerStatus() {
                return lowerStatus;
            }

            public String getMobilephone() {
                return mobilephone;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getParentId() {
                return parentId;
            }

            public String getOneLevelId() {
                return oneLevelId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public void setAgentLevel(String agentLevel) {
                this.agentLevel = agentLevel;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setToBeSetStatus(String toBeSetStatus) {
                this.toBeSetStatus = toBeSetStatus;
            }

            public void setLowerStatus(String lowerStatus) {
                this.lowerStatus = lowerStatus;
            }

            public void setMobilephone(String mobilephone) {
                this.mobilephone = mobilephone;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setOneLevelId(String oneLevelId) {
                this.oneLevelId = oneLevelId;
            }
        }

        /**
         * Row type whose money values are BigDecimal and whose two rates are double. Two int
         * switch fields sit beside the amounts they relate to by name, and the non-parent
         * NewHappyGiveBean lacks them.
         */
        public static class NewHappyGiveParentBean implements Serializable {
            private String groupNo;
            private String teamName;
            /**
             * An int here and in the other activity row types, but a String in the BP row types,
             * so moving a team id between them needs an explicit conversion.
             */
            private int teamId;
            private String agentNo;
            private String subType;
            private String agentNode;
            private String activityTypeNo;
            private String activityTypeName;
            /**
             * Primitive, so 0 when unset, as with teamId.
             */
            private int id;
            /**
             * BigDecimal keeps exact decimal digits and scale; compare amounts with compareTo, not
             * equals, because new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while
             * compareTo returns 0.
             */
            private BigDecimal transAmount;
            /**
             * A binary double, unlike the BigDecimal amounts: 0.1 + 0.2 yields
             * 0.30000000000000004. Using this rate with an amount therefore needs a conversion
             * such as amount.multiply(BigDecimal.valueOf(rewardRate)).
             */
            private double rewardRate;
            private BigDecimal cashBackAmount;
            /**
             * The four tiered reward amounts, the one amount and the merchant amount are separate
             * fields; no total is computed or checked against cashBackAmount here.
             */
            private BigDecimal fourRewardAmount;
            private BigDecimal threeRewardAmount;
            private BigDecimal twoRewardAmount;
            private BigDecimal oneRewardAmount;
            private BigDecimal merchantRewardAmount;
            /**
             * An int rather than a boolean, so any int value is accepted and an unset switch reads
             * 0; the class assigns no meaning to particular values.
             */
            private int fullPrizeSwitch;
            private int notFullDeductSwitch;
            /**
             * Stored independently of the switches above: nothing here zeroes or ignores an amount
             * when its matching switch is 0.
             */
            private BigDecimal fullPrizeAmount;
            private BigDecimal deductionAmount;
            private BigDecimal notFullDeductAmount;
            /**
             * Raw text, not a date type, so no time zone or format handling happens in this class.
             */
            private String createTime;
            /**
             * Double defaulting to 0.0, with the same rounding behaviour as rewardRate.
             */
            private double taxRate;

            public String getGroupNo() {
                return groupNo;
            }

            public String getTeamName() {
                return teamName;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getSubType() {
                return subType;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public int getId() {
                return id;
            }

            /**
             * BigDecimal is immutable, so sharing the returned reference cannot alter this row's
             * amount.
             */
            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public double getRewardRate() {
                return rewardRate;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            public BigDecimal getMerchantRewardAmount() {
                return merchantRewardAmount;
            }

            public int getFullPrizeSwitch() {
                return fullPrizeSwitch;
            }

            public int getNotFullDeductSwitch() {
                return notFullDeductSwitch;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTaxRate() {
                return taxRate;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setRewardRate(double rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            public void setMerchantRewardAmount(BigDecimal merchantRewardAmount) {
                this.merchantRewardAmount = merchantRewardAmount;
            }

            public void setFullPrizeSwitch(int fullPrizeSwitch) {
                this.fullPrizeSwitch = fullPrizeSwitch;
            }

            public void setNotFullDeductSwitch(int notFullDeductSwitch) {
                this.notFullDeductSwitch = notFullDeductSwitch;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTaxRate(double taxRate) {
                this.taxRate = taxRate;
            }
        }

        /**
         * Declares the same 24 field names and types as NewHappyGiveParentBean in a different
         * order. It is a separate class, so one cannot be cast to the other, and copying between
         * them has to go field by field.
         */
        public static class HappyBackParentBean implements Serializable {

            /**
             * Primitive id, so 0 when unset.
             */
            private int id;
            private String teamName;
            private String groupNo;
            private int teamId;
            private String activityTypeNo;
            private String activityTypeName;
            private String subType;
            /**
             * Same exactness rule as the other BigDecimal amounts: compare with compareTo rather
             * than equals.
             */
            private BigDecimal transAmount;
            /**
             * Double rate, held apart from the BigDecimal amounts it sits beside.
             */
            private double rewardRate;
            private BigDecimal cashBackAmount;
            private BigDecimal fourRewardAmount;
            private BigDecimal threeRewardAmount;
            private BigDecimal twoRewardAmount;
            private BigDecimal oneRewardAmount;
            private BigDecimal merchantRewardAmount;
            /**
             * Int switches, present in this parent row type but absent from HappyBackBean.
             */
            private int fullPrizeSwitch;
            private int notFullDeductSwitch;
            /**
             * These three amounts are stored regardless of the switch values above.
             */
            private BigDecimal fullPrizeAmount;
            private BigDecimal deductionAmount;
            private BigDecimal notFullDeductAmount;
            private String createTime;
            private double taxRate;
            private String agentNode;
            private String agentNo;

            public int getId() {
                return id;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getSubType() {
                return subType;
            }

            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public double getRewardRate() {
                return rewardRate;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            public BigDecimal getMerchantRewardAmount() {
                return merchantRewardAmount;
            }

            public int getFullPrizeSwitch() {
                return fullPrizeSwitch;
            }

            public int getNotFullDeductSwitch() {
                return notFullDeductSwitch;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTaxRate() {
                return taxRate;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setRewardRate(double rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            public void setMerchantRewardAmount(BigDecimal merchantRewardAmount) {
                this.merchantRewardAmount = merchantRewardAmount;
            }

            public void setFullPrizeSwitch(int fullPrizeSwitch) {
                this.fullPrizeSwitch = fullPrizeSwitch;
            }

            public void setNotFullDeductSwitch(int notFullDeductSwitch) {
                this.notFullDeductSwitch = notFullDeductSwitch;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTaxRate(double taxRate) {
                this.taxRate = taxRate;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }
        }

        /**
         * Row whose bpId is an int while teamId, allowIndividualApply and effectiveStatus are
         * Strings; it carries a nested list of AgentShareBeanX entries. It has the same field
         * names as BpListBean, but the share element types differ, so the two are not
         * interchangeable.
         */
        public static class BpListParentBean implements Serializable {

            private int bpId;
            private String teamName;
            private String agentShowName;
            private String groupNo;
            /**
             * A String here, whereas the activity row types hold teamId as an int.
             */
            private String teamId;
            private String agentNo;
            /**
             * Text rather than a boolean, so values are not normalised here and callers compare
             * the exact string they receive.
             */
            private String allowIndividualApply;
            private String effectiveStatus;
            /**
             * Null until set, separate from an empty list; getAgentShare returns this same list
             * object.
             */
            private List<AgentShareBeanX> agentShare;

            public int getBpId() {
                return bpId;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getAgentShowName() {
                return agentShowName;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAllowIndividualApply() {
                return allowIndividualApply;
            }

            public String getEffectiveStatus() {
                return effectiveStatus;
            }

            /**
             * Returns the live nested list; modifying it changes this row's shares.
             */
            public List<AgentShareBeanX> getAgentShare() {
                return agentShare;
            }

            public void setBpId(int bpId) {
                this.bpId = bpId;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setAgentShowName(String agentShowName) {
                this.agentShowName = agentShowName;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAllowIndividualApply(String allowIndividualApply) {
                this.allowIndividualApply = allowIndividualApply;
            }

            public void setEffectiveStatus(String effectiveStatus) {
                this.effectiveStatus = effectiveStatus;
            }

            public void setAgentShare(List<AgentShareBeanX> agentShare) {
                this.agentShare = agentShare;
            }

            /**
             * Share entry nested inside BpListParentBean, with the same six fields as
             * AgentShareBean. Its id is a String, share and cost are doubles, and two int flags
             * sit beside serviceName.
             */
            public static class AgentShareBeanX implements Serializable {

                private String id;
                /**
                 * Both doubles default to 0.0, and nothing here relates share to cost or bounds
                 * either to a range.
                 */
                private double share;
                private double cost;
                /**
                 * Because the accessors are getIsPriceUpdate and setIsPriceUpdate, JavaBeans
                 * introspection names this property isPriceUpdate, not priceUpdate.
                 */
                private int isPriceUpdate;
                /**
                 * An int flag defaulting to 0, with no restriction on which values it may hold.
                 */
                private int cashOutStatus;
                private String serviceName;

                public String getId() {
                    return id;
                }

                public double getShare() {
                    return share;
                }

                public double getCost() {
                    return cost;
                }

                public int getIsPriceUpdate() {
                    return isPriceUpdate;
                }

                public int getCashOutStatus() {
                    return cashOutStatus;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setShare(double share) {
                    this.share = share;
                }

                public void setCost(double cost) {
                    this.cost = cost;
                }

                public void setIsPriceUpdate(int isPriceUpdate) {
                    this.isPriceUpdate = isPriceUpdate;
                }

                public void setCashOutStatus(int cashOutStatus) {
                    this.cashOutStatus = cashOutStatus;
                }

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }
            }
        }

        /**
         * Same field names as BpListParentBean, but its nested shares are AgentShareBean entries,
         * so its lists and those of the parent type cannot be assigned to each other.
         */
        public static class BpListBean implements Serializable {

            private int bpId;
            private String agentShowName;
            private String groupNo;
            /**
             * String team id, as in BpListParentBean.
             */
            private String teamId;
            private String agentNo;
            private String allowIndividualApply;
            private String effectiveStatus;
            private String teamName;
            /**
             * Null until set; the getter returns this same list, so edits through it change the
             * row.
             */
            private List<AgentShareBean> agentShare;

            public int getBpId() {
                return bpId;
            }

            public String getAgentShowName() {
                return agentShowName;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public String getTeamId() {
                return teamId;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public String getAllowIndividualApply() {
                return allowIndividualApply;
            }

            public String getEffectiveStatus() {
                return effectiveStatus;
            }

            public String getTeamName() {
                return teamName;
            }

            public List<AgentShareBean> getAgentShare() {
                return agentShare;
            }

            public void setBpId(int bpId) {
                this.bpId = bpId;
            }

            public void setAgentShowName(String agentShowName) {
                this.agentShowName = agentShowName;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }

            public void setAllowIndividualApply(String allowIndividualApply) {
                this.allowIndividualApply = allowIndividualApply;
            }

            public void setEffectiveStatus(String effectiveStatus) {
                this.effectiveStatus = effectiveStatus;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setAgentShare(List<AgentShareBean> agentShare) {
                this.agentShare = agentShare;
            }

            /**
             * Share entry for BpListBean rows, matching AgentShareBeanX field for field but as a
             * separate type; converting between them means copying all six fields.
             */
            public static class AgentShareBean implements Serializable {

                private String id;
                /**
                 * Double values, so summed shares carry binary rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004, not exactly 0.3.
                 */
                private double share;
                private double cost;
                /**
                 * Property name under JavaBeans introspection is isPriceUpdate, taken from the
                 * getIsPriceUpdate accessor.
                 */
                private int isPriceUpdate;
                private int cashOutStatus;
                private String serviceName;

                public String getId() {
                    return id;
                }

                public double getShare() {
                    return share;
                }

                public double getCost() {
                    return cost;
                }

                public int getIsPriceUpdate() {
                    return isPriceUpdate;
                }

                public int getCashOutStatus() {
                    return cashOutStatus;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setShare(double share) {
                    this.share = share;
                }

                public void setCost(double cost) {
                    this.cost = cost;
                }

                public void setIsPriceUpdate(int isPriceUpdate) {
                    this.isPriceUpdate = isPriceUpdate;
                }

                public void setCashOutStatus(int cashOutStatus) {
                    this.cashOutStatus = cashOutStatus;
                }

                public void setServiceName(String serviceName) {
                    this.serviceName = serviceName;
                }
            }
        }

        /**
         * Activity row with the same 22 fields as NewHappyGiveBean. Compared with
         * HappyBackParentBean it lacks fullPrizeSwitch and notFullDeductSwitch, so copying from
         * the parent type drops those two values.
         */
        public static class HappyBackBean implements Serializable {

            private int id;
            private String teamName;
            private String groupNo;
            /**
             * Int team id, needing conversion when matched against the String team ids of the BP
             * rows.
             */
            private int teamId;
            private String activityTypeNo;
            private String activityTypeName;
            private String subType;
            /**
             * BigDecimal amount; compare with compareTo because equals also compares scale.
             */
            private BigDecimal transAmount;
            private double rewardRate;
            private BigDecimal cashBackAmount;
            private BigDecimal fourRewardAmount;
            private BigDecimal threeRewardAmount;
            private BigDecimal twoRewardAmount;
            private BigDecimal oneRewardAmount;
            private BigDecimal merchantRewardAmount;
            /**
             * Full-prize, deduction and not-full-deduct amounts appear here without any switch
             * field, so this row gives no indication of whether each amount applies.
             */
            private BigDecimal fullPrizeAmount;
            private BigDecimal deductionAmount;
            private BigDecimal notFullDeductAmount;
            private String createTime;
            /**
             * Double tax rate defaulting to 0.0, unrelated by any code here to the amounts above.
             */
            private double taxRate;
            private String agentNode;
            private String agentNo;

            public int getId() {
                return id;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getSubType() {
                return subType;
            }

            /**
             * Returns the immutable BigDecimal as stored, or null if never set.
             */
            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public double getRewardRate() {
                return rewardRate;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            public BigDecimal getMerchantRewardAmount() {
                return merchantRewardAmount;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTaxRate() {
                return taxRate;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setRewardRate(double rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            public void setMerchantRewardAmount(BigDecimal merchantRewardAmount) {
                this.merchantRewardAmount = merchantRewardAmount;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTaxRate(double taxRate) {
                this.taxRate = taxRate;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }
        }

        /**
         * Last row type, matching HappyBackBean field for field as a distinct class. Like it, it
         * lacks the two int switches found on NewHappyGiveParentBean.
         */
        public static class NewHappyGiveBean implements Serializable {

            private int id;
            private String teamName;
            private String groupNo;
            /**
             * Int team id defaulting to 0 when unset.
             */
            private int teamId;
            private String activityTypeNo;
            private String activityTypeName;
            private String subType;
            /**
             * Exact decimal amount; null until set, so arithmetic on it needs a null check first.
             */
            private BigDecimal transAmount;
            /**
             * Double rate; combine it with BigDecimal amounts through
             * BigDecimal.valueOf(rewardRate).
             */
            private double rewardRate;
            private BigDecimal cashBackAmount;
            private BigDecimal fourRewardAmount;
            private BigDecimal threeRewardAmount;
            private BigDecimal twoRewardAmount;
            private BigDecimal oneRewardAmount;
            private BigDecimal merchantRewardAmount;
            /**
             * Stored without an accompanying switch, as in HappyBackBean.
             */
            private BigDecimal fullPrizeAmount;
            private BigDecimal deductionAmount;
            private BigDecimal notFullDeductAmount;
            /**
             * Raw text timestamp with no parsing or format check.
             */
            private String createTime;
            private double taxRate;
            private String agentNode;
            private String agentNo;

            public int getId() {
                return id;
            }

            public String getTeamName() {
                return teamName;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public int getTeamId() {
                return teamId;
            }

            public String getActivityTypeNo() {
                return activityTypeNo;
            }

            public String getActivityTypeName() {
                return activityTypeName;
            }

            public String getSubType() {
                return subType;
            }

            public BigDecimal getTransAmount() {
                return transAmount;
            }

            public double getRewardRate() {
                return rewardRate;
            }

            public BigDecimal getCashBackAmount() {
                return cashBackAmount;
            }

            public BigDecimal getFourRewardAmount() {
                return fourRewardAmount;
            }

            public BigDecimal getThreeRewardAmount() {
                return threeRewardAmount;
            }

            public BigDecimal getTwoRewardAmount() {
                return twoRewardAmount;
            }

            public BigDecimal getOneRewardAmount() {
                return oneRewardAmount;
            }

            public BigDecimal getMerchantRewardAmount() {
                return merchantRewardAmount;
            }

            public BigDecimal getFullPrizeAmount() {
                return fullPrizeAmount;
            }

            public BigDecimal getDeductionAmount() {
                return deductionAmount;
            }

            public BigDecimal getNotFullDeductAmount() {
                return notFullDeductAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public double getTaxRate() {
                return taxRate;
            }

            public String getAgentNode() {
                return agentNode;
            }

            public String getAgentNo() {
                return agentNo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public void setActivityTypeNo(String activityTypeNo) {
                this.activityTypeNo = activityTypeNo;
            }

            public void setActivityTypeName(String activityTypeName) {
                this.activityTypeName = activityTypeName;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public void setTransAmount(BigDecimal transAmount) {
                this.transAmount = transAmount;
            }

            public void setRewardRate(double rewardRate) {
                this.rewardRate = rewardRate;
            }

            public void setCashBackAmount(BigDecimal cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setFourRewardAmount(BigDecimal fourRewardAmount) {
                this.fourRewardAmount = fourRewardAmount;
            }

            public void setThreeRewardAmount(BigDecimal threeRewardAmount) {
                this.threeRewardAmount = threeRewardAmount;
            }

            public void setTwoRewardAmount(BigDecimal twoRewardAmount) {
                this.twoRewardAmount = twoRewardAmount;
            }

            public void setOneRewardAmount(BigDecimal oneRewardAmount) {
                this.oneRewardAmount = oneRewardAmount;
            }

            public void setMerchantRewardAmount(BigDecimal merchantRewardAmount) {
                this.merchantRewardAmount = merchantRewardAmount;
            }

            public void setFullPrizeAmount(BigDecimal fullPrizeAmount) {
                this.fullPrizeAmount = fullPrizeAmount;
            }

            public void setDeductionAmount(BigDecimal deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setNotFullDeductAmount(BigDecimal notFullDeductAmount) {
                this.notFullDeductAmount = notFullDeductAmount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTaxRate(double taxRate) {
                this.taxRate = taxRate;
            }

            public void setAgentNode(String agentNode) {
                this.agentNode = agentNode;
            }

            /**
             * Last setter in the graph; like all others it stores the value as given, null
             * included.
             */
            public void setAgentNo(String agentNo) {
                this.agentNo = agentNo;
            }
        }
    }
}
