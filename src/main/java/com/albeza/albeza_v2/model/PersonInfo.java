/*
 * Holds one staff member's record as six strings with setters, Serializable for passing between
 * screens. equals and hashCode are not overridden, so two instances with the same id count as
 * different, for example in a Set or in List.contains.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 人员信息: 编号、姓名、手机号、邮箱、角色和状态 (role and state as the server's text)
 */
public class PersonInfo implements Serializable {

    private String id;
    private String name;
    private String phone;
    private String email;
    private String role;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints every field, including phone and email, so logging an instance writes that
        // contact data to the log. Fields that are null print as "null".
        return "PersonInfo{id=" + id + ", name=" + name + ", phone=" + phone + ", email=" + email
                + ", role=" + role + ", state=" + state + "}";
    }
}
