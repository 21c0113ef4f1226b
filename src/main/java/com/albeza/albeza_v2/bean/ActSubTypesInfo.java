/*
 * The outer class is only a Serializable namespace for DataBean, which exposes activity_type_no
 * and activity_type_name through two getters, with no setter or constructor.
 */
package com.albeza.albeza_v2.bean;

import java.io.Serializable;

//机具活动类型
public class ActSubTypesInfo implements Serializable {

    public static class DataBean implements Serializable {
        private String activity_type_no;
        private String activity_type_name;

        public String getActivity_type_no() {
            return activity_type_no;
        }

        public String getActivity_type_name() {
            return activity_type_name;
        }
    }
}
