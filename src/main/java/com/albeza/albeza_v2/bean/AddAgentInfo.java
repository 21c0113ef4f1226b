/*
 * getInstance keeps one process-wide AddAgentInfo, so every caller reads and writes the same
 * object. Agent details, an account card, three lists of SuperAgentDetailInfo parent beans, an
 * error map and three show flags build up through setters. clear returns them all to null or false
 * while the instance itself stays. Only getInstance is synchronized; the setters and clear are
 * not, so callers on several threads must coordinate themselves.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 新增下级代理商各步骤填写的内容(单例), 提交或放弃后清除
 */
public class AddAgentInfo implements Serializable {

    /**
     * Created lazily on the first getInstance call and never replaced afterwards, so clear is the
     * only way to empty it.
     */
    private static AddAgentInfo instance;

    private AgentInfo agentInfo;
    private AccountCard accountCard;
    /**
     * The lists are held as passed; clear drops these references but does not empty the lists, so
     * any other holder of the same list still sees its items.
     */
    private List<SuperAgentDetailInfo.DataBean.BpListParentBean> bpList;
    private List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> happyBack;
    private List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> newHappyGive;
    /**
     * Maps a String key to an ErrorTipMsg; null until set and set back to null by clear.
     */
    private Map<String, ErrorTipMsg> bpErrorMap;
    /**
     * The three flags are false when the instance is created and again after clear.
     */
    private boolean showSettle;
    private boolean showHappyBack;
    private boolean showHappyGive;

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at the
     * same moment still get the same instance.
     */
    public static synchronized AddAgentInfo getInstance() {
        if (instance == null) {
            instance = new AddAgentInfo();
        }
        return instance;
    }

    /** 清除已填写的内容 */
    public void clear() {
        // Nulls the references rather than emptying the objects they point to, so a caller that
        // kept an earlier AgentInfo or AccountCard still sees its contents.
        agentInfo = null;
        accountCard = null;
        bpList = null;
        happyBack = null;
        newHappyGive = null;
        bpErrorMap = null;
        showSettle = false;
        showHappyBack = false;
        // Every field is reset here; a field added to the class must also be added here, or its
        // value outlives clear.
        showHappyGive = false;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    public AccountCard getAccountCard() {
        return accountCard;
    }

    public void setAccountCard(AccountCard accountCard) {
        this.accountCard = accountCard;
    }

    public List<SuperAgentDetailInfo.DataBean.BpListParentBean> getBpList() {
        return bpList;
    }

    public void setBpList(List<SuperAgentDetailInfo.DataBean.BpListParentBean> bpList) {
        this.bpList = bpList;
    }

    public List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> getHappyBack() {
        return happyBack;
    }

    public void setHappyBack(List<SuperAgentDetailInfo.DataBean.HappyBackParentBean> happyBack) {
        this.happyBack = happyBack;
    }

    public List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> getNewHappyGive() {
        return newHappyGive;
    }

    public void setNewHappyGive(List<SuperAgentDetailInfo.DataBean.NewHappyGiveParentBean> newHappyGive) {
        this.newHappyGive = newHappyGive;
    }

    public Map<String, ErrorTipMsg> getBpErrorMap() {
        return bpErrorMap;
    }

    public void setBpErrorMap(Map<String, ErrorTipMsg> bpErrorMap) {
        this.bpErrorMap = bpErrorMap;
    }

    public boolean isShowSettle() {
        return showSettle;
    }

    public void setShowSettle(boolean showSettle) {
        this.showSettle = showSettle;
    }

    public boolean isShowHappyBack() {
        return showHappyBack;
    }

    public void setShowHappyBack(boolean showHappyBack) {
        this.showHappyBack = showHappyBack;
    }

    public boolean isShowHappyGive() {
        return showHappyGive;
    }

    public void setShowHappyGive(boolean showHappyGive) {
        this.showHappyGive = showHappyGive;
    }

    /**
     * Agent contact and address fields as plain strings, stored as passed with no format check on
     * mobilephone or email.
     */
    public static class AgentInfo implements Serializable {
        private String agentName;
        private String mobilephone;
        private String province;
        private String city;
        private String area;
        private String address;
        private String email;
        private String saleName;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSaleName() {
            return saleName;
        }

        public void setSaleName(String saleName) {
            this.saleName = saleName;
        }
    }

    /**
     * Bank account fields as strings, so values such as accountNo and idCardNo keep any leading
     * zeros and are never parsed.
     */
    public static class AccountCard implements Serializable {
        private String accountName;
        private String idCardNo;
        private String accountNo;
        private String accountType;
        private String cnapsNo;
        private String accountProvince;
        private String accountCity;
        private String bankName;
        private String subBank;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getCnapsNo() {
            return cnapsNo;
        }

        public void setCnapsNo(String cnapsNo) {
            this.cnapsNo = cnapsNo;
        }

        public String getAccountProvince() {
            return accountProvince;
        }

        public void setAccountProvince(String accountProvince) {
            this.accountProvince = accountProvince;
        }

        public String getAccountCity() {
            return accountCity;
        }

        public void setAccountCity(String accountCity) {
            this.accountCity = accountCity;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getSubBank() {
            return subBank;
        }

        public void setSubBank(String subBank) {
            this.subBank = subBank;
        }
    }
}
