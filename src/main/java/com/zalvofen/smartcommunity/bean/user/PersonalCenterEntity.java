/*
 * Mutable profile record: uuid, name, avatar and account strings plus sex, level, isBindAccount
 * and isPasswordNull ints, each with a getter and setter. Callers can update one field after an
 * edit and keep the rest of the loaded profile unchanged.
 */
package com.zalvofen.smartcommunity.bean.user;

import java.io.Serializable;

public class PersonalCenterEntity implements Serializable {
    private String uuid;
    private String name;
    /**
     * The int fields start at 0 when unset, and their values carry no meaning defined here, so
     * compare them to the caller's own constants rather than treating 0 as false.
     */
    private int sex;
    private String avatar;
    private String account;
    private int level;
    private int isBindAccount;
    private int isPasswordNull;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsBindAccount() {
        return isBindAccount;
    }

    public void setIsBindAccount(int isBindAccount) {
        this.isBindAccount = isBindAccount;
    }

    public int getIsPasswordNull() {
        return isPasswordNull;
    }

    public void setIsPasswordNull(int isPasswordNull) {
        this.isPasswordNull = isPasswordNull;
    }
}
