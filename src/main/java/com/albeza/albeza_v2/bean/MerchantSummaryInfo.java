package com.albeza.albeza_v2.bean;

import java.util.List;

public class MerchantSummaryInfo {

    public static class DataBean {

        private String merchantTotal;
        private List<TeamListBean> teamList;

        public String getMerchantTotal() {
            return merchantTotal;
        }

        public void setMerchantTotal(String merchantTotal) {
            this.merchantTotal = merchantTotal;
        }

        public List<TeamListBean> getTeamList() {
            return teamList;
        }

        public void setTeamList(List<TeamListBean> teamList) {
            this.teamList = teamList;
        }

        public static class TeamListBean {

            private String typeId;
            private String typeName;
            private String total;
            private String activeNumber;
            private String notActiveNumber;
            private boolean expand;
            private List<ChildrenBean> children;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getActiveNumber() {
                return activeNumber;
            }

            public void setActiveNumber(String activeNumber) {
                this.activeNumber = activeNumber;
            }

            public String getNotActiveNumber() {
                return notActiveNumber;
            }

            public void setNotActiveNumber(String notActiveNumber) {
                this.notActiveNumber = notActiveNumber;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public static class ChildrenBean {

                private String typeId;
                private String typeName;
                private String total;
                private String activeNumber;

                public String getTypeId() {
                    return typeId;
                }

                public void setTypeId(String typeId) {
                    this.typeId = typeId;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getActiveNumber() {
                    return activeNumber;
                }

                public void setActiveNumber(String activeNumber) {
                    this.activeNumber = activeNumber;
                }
            }
        }
    }
}
