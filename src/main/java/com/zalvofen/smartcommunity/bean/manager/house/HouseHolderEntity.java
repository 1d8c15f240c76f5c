/*
 * Describes one householder by user name, avatar, an int level and two address lines, with getters
 * only. The level reads 0 and the strings read null when unset.
 */
package com.zalvofen.smartcommunity.bean.manager.house;

import java.io.Serializable;

public class HouseHolderEntity implements Serializable {
    private String userName;
    private String avatar;
    private int level;
    private String address1;
    private String address2;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }
}
