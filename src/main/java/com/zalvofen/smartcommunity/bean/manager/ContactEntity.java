/*
 * Describes one contact with an int id, a name, a phone and a sort key, each filled through its
 * setter.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class ContactEntity implements Serializable {
    private int id;
    private String name;
    private String phone;
    /**
     * sort_key can be set but has no getter here, so only code with direct field access reads it
     * back.
     */
    private String sort_key;

    public void setId(int id) {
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

    public void setSort_key(String sort_key) {
        this.sort_key = sort_key;
    }
}
