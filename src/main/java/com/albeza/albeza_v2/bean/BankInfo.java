/*
 * Nests a bank list inside DataBean. The outer class holds nothing, DataBean holds a list of
 * BankInfoListBean, and each entry carries a code, name, logo and background image as strings with
 * getters and setters.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bank list of settleCard/getBankInfoList: each bank's code, logo and card background image.
 */
public class BankInfo implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * Null until set or filled. setBankInfoList stores the given list itself, not a copy, so
         * later changes to that list show through the getter.
         */
        private List<BankInfoListBean> bankInfoList;

        public List<BankInfoListBean> getBankInfoList() {
            return bankInfoList;
        }

        public void setBankInfoList(List<BankInfoListBean> bankInfoList) {
            this.bankInfoList = bankInfoList;
        }


        /**
         * Nothing here checks that bank codes are unique within the list, or that logo and
         * background image are set.
         */
        public static class BankInfoListBean implements Serializable {
            private String bankCode;

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            private String bankName;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            private String logo;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            private String backgroundImg;

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }
        }
    }
}
