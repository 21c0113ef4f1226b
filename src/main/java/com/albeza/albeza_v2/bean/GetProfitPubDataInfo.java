/*
 * Every value in DataBean is a string with a getter and setter, so any fee calculation must parse
 * the values first. The fee terms are spread over a base rate, a capping value, single_num_amount,
 * rate_type, and four ladder tiers, each pairing a rate with a Max value. The other fields carry
 * the balance, the freeze and retain amounts, the adjust-account values and a default status.
 * Nothing here computes fees or checks that the fields agree.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

/**
 * The withdraw terms of profit/getProfitPubData for one account type: balance, fee rate and ladders, safe line, frozen and retained amounts, as text.
 */
public class GetProfitPubDataInfo implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * Text, not a number; a blank or non-numeric value fails only where a caller parses it.
         */
        private String available_balance;

        public String getAvailable_balance() {
            return available_balance;
        }

        public void setAvailable_balance(String available_balance) {
            this.available_balance = available_balance;
        }

        /**
         * Raw text. This class neither interprets its values nor ties it to the other rate fields.
         */
        private String rate_type;

        public String getRate_type() {
            return rate_type;
        }

        public void setRate_type(String rate_type) {
            this.rate_type = rate_type;
        }

        /**
         * A string like the rest; this class does not fix how it relates to rate and rate_type.
         */
        private String single_num_amount;

        public String getSingle_num_amount() {
            return single_num_amount;
        }

        public void setSingle_num_amount(String single_num_amount) {
            this.single_num_amount = single_num_amount;
        }

        /**
         * Paired with capping; how the two combine is left to callers, not settled here.
         */
        private String rate;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        private String capping;

        public String getCapping() {
            return capping;
        }

        public void setCapping(String capping) {
            this.capping = capping;
        }

        /**
         * Kept as text; no comparison with any balance happens here.
         */
        private String safe_line;

        public String getSafe_line() {
            return safe_line;
        }

        public void setSafe_line(String safe_line) {
            this.safe_line = safe_line;
        }

        /**
         * The four tiers are named ladder1 to ladder4, each a rate with its own Max. Nothing here
         * checks that the Max values rise from tier to tier, or that any tier is filled.
         */
        private String ladder1_rate;

        public String getLadder1_rate() {
            return ladder1_rate;
        }

        public void setLadder1_rate(String ladder1_rate) {
            this.ladder1_rate = ladder1_rate;
        }

        /**
         * The capital M is part of the field and accessor names (getLadder1_Max). The other three
         * tiers follow the same spelling.
         */
        private String ladder1_Max;

        public String getLadder1_Max() {
            return ladder1_Max;
        }

        public void setLadder1_Max(String ladder1_Max) {
            this.ladder1_Max = ladder1_Max;
        }

        private String ladder2_rate;

        public String getLadder2_rate() {
            return ladder2_rate;
        }

        public void setLadder2_rate(String ladder2_rate) {
            this.ladder2_rate = ladder2_rate;
        }

        private String ladder2_Max;

        public String getLadder2_Max() {
            return ladder2_Max;
        }

        public void setLadder2_Max(String ladder2_Max) {
            this.ladder2_Max = ladder2_Max;
        }

        private String ladder3_rate;

        public String getLadder3_rate() {
            return ladder3_rate;
        }

        public void setLadder3_rate(String ladder3_rate) {
            this.ladder3_rate = ladder3_rate;
        }

        private String ladder3_Max;

        public String getLadder3_Max() {
            return ladder3_Max;
        }

        public void setLadder3_Max(String ladder3_Max) {
            this.ladder3_Max = ladder3_Max;
        }

        private String ladder4_rate;

        public String getLadder4_rate() {
            return ladder4_rate;
        }

        public void setLadder4_rate(String ladder4_rate) {
            this.ladder4_rate = ladder4_rate;
        }

        private String ladder4_Max;

        public String getLadder4_Max() {
            return ladder4_Max;
        }

        public void setLadder4_Max(String ladder4_Max) {
            this.ladder4_Max = ladder4_Max;
        }

        /**
         * freeze_amount and pre_freeze_amount are separate strings. Nothing here adds them
         * together or compares them with available_balance.
         */
        private String freeze_amount;

        public String getFreeze_amount() {
            return freeze_amount;
        }

        public void setFreeze_amount(String freeze_amount) {
            this.freeze_amount = freeze_amount;
        }

        private String pre_freeze_amount;

        public String getPre_freeze_amount() {
            return pre_freeze_amount;
        }

        public void setPre_freeze_amount(String pre_freeze_amount) {
            this.pre_freeze_amount = pre_freeze_amount;
        }

        /**
         * Also text; no relation to the balance fields is computed here.
         */
        private String retain_amount;

        public String getRetain_amount() {
            return retain_amount;
        }

        public void setRetain_amount(String retain_amount) {
            this.retain_amount = retain_amount;
        }

        /**
         * Raw status text; no status values are interpreted here.
         */
        private String default_status;

        public String getDefault_status() {
            return default_status;
        }

        public void setDefault_status(String default_status) {
            this.default_status = default_status;
        }

        /**
         * Mirrors the adjust-account fields of GetOtherBalanceRsBean with a pre_ prefix, and its
         * show flag is likewise a string.
         */
        private String pre_adjust_account;

        public String getPre_adjust_account() {
            return pre_adjust_account;
        }

        public void setPre_adjust_account(String pre_adjust_account) {
            this.pre_adjust_account = pre_adjust_account;
        }

        private String pre_adjust_account_isShow;

        public String getPre_adjust_account_isShow() {
            return pre_adjust_account_isShow;
        }

        public void setPre_adjust_account_isShow(String pre_adjust_account_isShow) {
            this.pre_adjust_account_isShow = pre_adjust_account_isShow;
        }
    }
}
