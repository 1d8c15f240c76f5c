/*
 * Describes one family member bound to a house. It holds user and house ids, a uuid, a name, an
 * int sex code, an avatar, an int level, two address lines and two int door-control values, with
 * getters only.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class FamilyBaseBean implements Serializable {
    private String userId;
    private String houseId;
    private String uuid;
    private String name;
    private int sex;
    private String avatar;
    private int level;
    private String address1;
    private String address2;
    /**
     * communityDoorControl and unitDoorControl are separate ints. An unset one reads 0, so
     * whatever 0 means to callers also covers missing data.
     */
    private int communityDoorControl;
    private int unitDoorControl;

    public String getUserId() {
        return userId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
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

    public int getCommunityDoorControl() {
        return communityDoorControl;
    }

    public int getUnitDoorControl() {
        return unitDoorControl;
    }
}
