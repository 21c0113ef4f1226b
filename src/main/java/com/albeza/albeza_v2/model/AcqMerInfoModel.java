/*
 * Carries one merchant entry record of 38 String fields between the
 * MerchantProto.MerchantEntryInfo message and client code. The message constructor copies every
 * field out of a message, and the setters let client code edit any of them. The static
 * beanToGrpcModel then builds a fresh message: it turns each null or empty value into "" and then
 * replaces into_source with the value from AppConfig. So a record read from a message and sent
 * back keeps every field except into_source, which ends up as the configured value rather than the
 * one received.
 */
package com.albeza.albeza_v2.model;

import android.text.TextUtils;

import app.rpc.MerchantProto;

import com.albeza.albeza_v2.util.AppConfig;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String with no transient marker, so Java
 * serialization writes all 38 of them.
 */
public class AcqMerInfoModel implements Serializable {

    /**
     * Every field except update_time starts as "", so a model made with the no-arg constructor
     * returns empty strings from its getters instead of null.
     */
    private String id = "";
    private String merchant_type = "";
    private String merchant_name = "";
    private String legal_person = "";
    private String legal_person_id = "";
    private String id_valid_start = "";
    private String id_valid_end = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String one_scope = "";
    private String two_scope = "";
    private String one_scope_name = "";
    private String two_scope_name = "";
    private String charter_name = "";
    private String charter_no = "";
    private String charter_valid_start = "";
    private String charter_valid_end = "";
    private String account_type = "";
    private String bank_no = "";
    private String account_name = "";
    private String account_bank = "";
    private String account_province = "";
    private String account_city = "";
    private String account_district = "";
    private String bank_branch = "";
    private String line_number = "";
    private String acq_into_no = "";// 进件编码
    /**
     * The message constructor copies into_source in, but beanToGrpcModel never sends this stored
     * value; it sends the AppConfig value instead.
     */
    private String into_source = "";
    private String audit_status = "";
    private String audit_time = "";
    private String create_time = "";
    private String agent_no = "";
    private String one_agent_no = "";
    private String examination_opinions = "";
    private String mcc = "";
    /**
     * update_time has no initializer, so it is null after the no-arg constructor or a null
     * message. beanToGrpcModel still sends it as "".
     */
    private String update_time;

    /**
     * Leaves the field defaults in place; values are then set through the setters.
     */
    public AcqMerInfoModel() {
    }

    /**
     * Copies all 38 fields from the message by direct field access. Values are taken as they are,
     * so a null in the message replaces the "" default with null, and nothing is trimmed or
     * checked.
     */
    public AcqMerInfoModel(MerchantProto.MerchantEntryInfo acqMerInfo) {
        // With a null message the early return keeps the defaults: "" for 37 fields and null for
        // update_time.
        if (acqMerInfo == null) return;
        this.id = acqMerInfo.id;
        this.merchant_type = acqMerInfo.merchant_type;
        this.merchant_name = acqMerInfo.merchant_name;
        this.legal_person = acqMerInfo.legal_person;
        this.legal_person_id = acqMerInfo.legal_person_id;
        this.id_valid_start = acqMerInfo.id_valid_start;
        this.id_valid_end = acqMerInfo.id_valid_end;
        this.province = acqMerInfo.province;
        this.city = acqMerInfo.city;
        this.district = acqMerInfo.district;
        this.address = acqMerInfo.address;
        // one_scope and two_scope are copied here, and their one_scope_name and two_scope_name
        // fields further down. The code never checks that a code and its name belong together.
        this.one_scope = acqMerInfo.one_scope;
        this.two_scope = acqMerInfo.two_scope;
        this.charter_name = acqMerInfo.charter_name;
        this.charter_no = acqMerInfo.charter_no;
        this.charter_valid_start = acqMerInfo.charter_valid_start;
        this.charter_valid_end = acqMerInfo.charter_valid_end;
        this.account_type = acqMerInfo.account_type;
        this.bank_no = acqMerInfo.bank_no;
        this.account_name = acqMerInfo.account_name;
        this.account_bank = acqMerInfo.account_bank;
        this.account_province = acqMerInfo.account_province;
        this.account_city = acqMerInfo.account_city;
        this.account_district = acqMerInfo.account_district;
        this.bank_branch = acqMerInfo.bank_branch;
        this.line_number = acqMerInfo.line_number;
        this.acq_into_no = acqMerInfo.acq_into_no;
        this.into_source = acqMerInfo.into_source;
        this.audit_status = acqMerInfo.audit_status;
        this.audit_time = acqMerInfo.audit_time;
        this.create_time = acqMerInfo.create_time;
        this.agent_no = acqMerInfo.agent_no;
        this.one_agent_no = acqMerInfo.one_agent_no;
        this.examination_opinions = acqMerInfo.examination_opinions;
        this.mcc = acqMerInfo.mcc;
        this.one_scope_name = acqMerInfo.one_scope_name;
        this.two_scope_name = acqMerInfo.two_scope_name;
        this.update_time = acqMerInfo.update_time;
    }

    /**
     * Builds a new message field by field through the getters. Each value goes through
     * TextUtils.isEmpty, which is true for null and for a zero-length string, so none of these
     * lines writes null into the message. For example, a merchant_name of "Shop" is sent as
     * "Shop", while null or "" is sent as "". A null model argument throws NullPointerException at
     * the first getter call, before any message is returned.
     */
    public static MerchantProto.MerchantEntryInfo beanToGrpcModel(AcqMerInfoModel acqMerInfo) {
        // Each call creates a new message, so messages built by earlier calls are not changed by
        // later ones.
        MerchantProto.MerchantEntryInfo info = new MerchantProto.MerchantEntryInfo();
        // Only null and "" are replaced. A value made of spaces, such as " ", is not empty to
        // TextUtils.isEmpty and is sent unchanged.
        info.id = TextUtils.isEmpty(acqMerInfo.getId()) ? "" : acqMerInfo.getId();
        info.merchant_type = TextUtils.isEmpty(acqMerInfo.getMerchant_type()) ? "" : acqMerInfo.getMerchant_type();
        info.merchant_name = TextUtils.isEmpty(acqMerInfo.getMerchant_name()) ? "" : acqMerInfo.getMerchant_name();
        info.legal_person = TextUtils.isEmpty(acqMerInfo.getLegal_person()) ? "" : acqMerInfo.getLegal_person();
        info.legal_person_id = TextUtils.isEmpty(acqMerInfo.getLegal_person_id()) ? "" : acqMerInfo.getLegal_person_id();
        info.id_valid_start = TextUtils.isEmpty(acqMerInfo.getId_valid_start()) ? "" : acqMerInfo.getId_valid_start();
        info.id_valid_end = TextUtils.isEmpty(acqMerInfo.getId_valid_end()) ? "" : acqMerInfo.getId_valid_end();
        info.province = TextUtils.isEmpty(acqMerInfo.getProvince()) ? "" : acqMerInfo.getProvince();
        info.city = TextUtils.isEmpty(acqMerInfo.getCity()) ? "" : acqMerInfo.getCity();
        info.district = TextUtils.isEmpty(acqMerInfo.getDistrict()) ? "" : acqMerInfo.getDistrict();
        info.address = TextUtils.isEmpty(acqMerInfo.getAddress()) ? "" : acqMerInfo.getAddress();
        info.one_scope = TextUtils.isEmpty(acqMerInfo.getOne_scope()) ? "" : acqMerInfo.getOne_scope();
        info.two_scope = TextUtils.isEmpty(acqMerInfo.getTwo_scope()) ? "" : acqMerInfo.getTwo_scope();
        info.charter_name = TextUtils.isEmpty(acqMerInfo.getCharter_name()) ? "" : acqMerInfo.getCharter_name();
        info.charter_no = TextUtils.isEmpty(acqMerInfo.getCharter_no()) ? "" : acqMerInfo.getCharter_no();
        info.charter_valid_start = TextUtils.isEmpty(acqMerInfo.getCharter_valid_start()) ? "" : acqMerInfo.getCharter_valid_start();
        info.charter_valid_end = TextUtils.isEmpty(acqMerInfo.getCharter_valid_end()) ? "" : acqMerInfo.getCharter_valid_end();
        info.account_type = TextUtils.isEmpty(acqMerInfo.getAccount_type()) ? "" : acqMerInfo.getAccount_type();
        info.bank_no = TextUtils.isEmpty(acqMerInfo.getBank_no()) ? "" : acqMerInfo.getBank_no();
        info.account_name = TextUtils.isEmpty(acqMerInfo.getAccount_name()) ? "" : acqMerInfo.getAccount_name();
        info.account_bank = TextUtils.isEmpty(acqMerInfo.getAccount_bank()) ? "" : acqMerInfo.getAccount_bank();
        info.account_province = TextUtils.isEmpty(acqMerInfo.getAccount_province()) ? "" : acqMerInfo.getAccount_province();
        info.account_city = TextUtils.isEmpty(acqMerInfo.getAccount_city()) ? "" : acqMerInfo.getAccount_city();
        info.account_district = TextUtils.isEmpty(acqMerInfo.getAccount_district()) ? "" : acqMerInfo.getAccount_district();
        info.bank_branch = TextUtils.isEmpty(acqMerInfo.getBank_branch()) ? "" : acqMerInfo.getBank_branch();
        info.line_number = TextUtils.isEmpty(acqMerInfo.getLine_number()) ? "" : acqMerInfo.getLine_number();
        info.acq_into_no = TextUtils.isEmpty(acqMerInfo.getAcq_into_no()) ? "" : acqMerInfo.getAcq_into_no();
        // into_source is copied here like the other fields, but the assignment just before the
        // return overwrites it, so this result never reaches the caller.
        info.into_source = TextUtils.isEmpty(acqMerInfo.getInto_source()) ? "" : acqMerInfo.getInto_source();
        info.audit_status = TextUtils.isEmpty(acqMerInfo.getAudit_status()) ? "" : acqMerInfo.getAudit_status();
        info.audit_time = TextUtils.isEmpty(acqMerInfo.getAudit_time()) ? "" : acqMerInfo.getAudit_time();
        info.create_time = TextUtils.isEmpty(acqMerInfo.getCreate_time()) ? "" : acqMerInfo.getCreate_time();
        info.agent_no = TextUtils.isEmpty(acqMerInfo.getAgent_no()) ? "" : acqMerInfo.getAgent_no();
        info.one_agent_no = TextUtils.isEmpty(acqMerInfo.getOne_agent_no()) ? "" : acqMerInfo.getOne_agent_no();
        info.examination_opinions = TextUtils.isEmpty(acqMerInfo.getExamination_opinions()) ? "" : acqMerInfo.getExamination_opinions();
        info.mcc = TextUtils.isEmpty(acqMerInfo.getMcc()) ? "" : acqMerInfo.getMcc();
        info.one_scope_name = TextUtils.isEmpty(acqMerInfo.getOne_scope_name()) ? "" : acqMerInfo.getOne_scope_name();
        info.two_scope_name = TextUtils.isEmpty(acqMerInfo.getTwo_scope_name()) ? "" : acqMerInfo.getTwo_scope_name();
        // update_time gets the same treatment, which is what turns its null default into "".
        info.update_time = TextUtils.isEmpty(acqMerInfo.getUpdate_time()) ? "" : acqMerInfo.getUpdate_time();
        // Runs after every other field so that it wins over the copied into_source. The value
        // comes from AppConfig.getInstance().getIntoSource() and, unlike the other fields, skips
        // the isEmpty check, so the message carries whatever that call returns.
        info.into_source = AppConfig.getInstance().getIntoSource();
        return info;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public String getAccount_city() {
        return account_city;
    }

    public String getAccount_district() {
        return account_district;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_province() {
        return account_province;
    }

    public String getAccount_type() {
        return account_type;
    }

    /**
     * Getters return the stored value as it is. Unlike beanToGrpcModel, they do not replace null
     * with "", so a field set to null by the message constructor or a setter reads back as null.
     */
    public String getAcq_into_no() {
        return acq_into_no;
    }

    public String getAddress() {
        return address;
    }

    public String getAgent_no() {
        return agent_no;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public String getBank_no() {
        return bank_no;
    }

    public String getCharter_name() {
        return charter_name;
    }

    public String getCharter_no() {
        return charter_no;
    }

    public String getCharter_valid_end() {
        return charter_valid_end;
    }

    public String getCharter_valid_start() {
        return charter_valid_start;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistrict() {
        return district;
    }

    public String getExamination_opinions() {
        return examination_opinions;
    }

    public String getId() {
        return id;
    }

    public String getId_valid_end() {
        return id_valid_end;
    }

    public String getId_valid_start() {
        return id_valid_start;
    }

    /**
     * Returns the value copied from the message or set by setInto_source. This can differ from the
     * into_source that beanToGrpcModel sends.
     */
    public String getInto_source() {
        return into_source;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public String getLegal_person_id() {
        return legal_person_id;
    }

    public String getLine_number() {
        return line_number;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public String getOne_agent_no() {
        return one_agent_no;
    }

    public String getOne_scope() {
        return one_scope;
    }

    public String getOne_scope_name() {
        return one_scope_name;
    }

    public String getProvince() {
        return province;
    }

    public String getTwo_scope() {
        return two_scope;
    }

    public String getTwo_scope_name() {
        return two_scope_name;
    }

    /**
     * Can return null, because update_time has no "" default.
     */
    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Setters accept any value, including null, and validate nothing. A null only becomes "" when
     * beanToGrpcModel builds a message.
     */
    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public void setAccount_city(String account_city) {
        this.account_city = account_city;
    }

    public void setAccount_district(String account_district) {
        this.account_district = account_district;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_province(String account_province) {
        this.account_province = account_province;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setAcq_into_no(String acq_into_no) {
        this.acq_into_no = acq_into_no;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgent_no(String agent_no) {
        this.agent_no = agent_no;
    }

    /**
     * audit_status, audit_time and examination_opinions are editable here like any other field,
     * and beanToGrpcModel sends whatever they hold, apart from the null-to-"" mapping.
     */
    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    public void setCharter_name(String charter_name) {
        this.charter_name = charter_name;
    }

    public void setCharter_no(String charter_no) {
        this.charter_no = charter_no;
    }

    public void setCharter_valid_end(String charter_valid_end) {
        this.charter_valid_end = charter_valid_end;
    }

    public void setCharter_valid_start(String charter_valid_start) {
        this.charter_valid_start = charter_valid_start;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setExamination_opinions(String examination_opinions) {
        this.examination_opinions = examination_opinions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_valid_end(String id_valid_end) {
        this.id_valid_end = id_valid_end;
    }

    public void setId_valid_start(String id_valid_start) {
        this.id_valid_start = id_valid_start;
    }

    /**
     * Has no effect on the message built by beanToGrpcModel, whose into_source always comes from
     * AppConfig.
     */
    public void setInto_source(String into_source) {
        this.into_source = into_source;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public void setLegal_person_id(String legal_person_id) {
        this.legal_person_id = legal_person_id;
    }

    public void setLine_number(String line_number) {
        this.line_number = line_number;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMerchant_type(String merchant_type) {
        this.merchant_type = merchant_type;
    }

    public void setOne_agent_no(String one_agent_no) {
        this.one_agent_no = one_agent_no;
    }

    public void setOne_scope(String one_scope) {
        this.one_scope = one_scope;
    }

    public void setOne_scope_name(String one_scope_name) {
        this.one_scope_name = one_scope_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTwo_scope(String two_scope) {
        this.two_scope = two_scope;
    }

    public void setTwo_scope_name(String two_scope_name) {
        this.two_scope_name = two_scope_name;
    }

    /**
     * Setting null here puts this field back in its no-arg-constructor state; the message still
     * receives "" for it.
     */
    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
