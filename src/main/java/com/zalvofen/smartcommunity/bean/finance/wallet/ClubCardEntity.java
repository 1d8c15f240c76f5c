/*
 * Describes one coupon tied to a device agent: its name, the device type as both a code and
 * display text, the agent name, a contact, expiry text and three use counters. There are getters
 * only, so the strings read null and the ints read 0 when unset.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;

public class ClubCardEntity implements Serializable {
    private String userDeviceAgentCouponId;
    private String name;
    private int deviceType;
    private String deviceTypeStr;
    private String deviceAgentName;
    private String contact;
    private String expiredTime;
    /**
     * The three counters are stored separately, and nothing here ties leftTimes to times minus
     * usedTimes. With times 10 and usedTimes 3, leftTimes reads whatever was set, and it is 7 only
     * if 7 was supplied.
     */
    private int times;
    private int usedTimes;
    private int leftTimes;
    private String statusStr;

    public String getUserDeviceAgentCouponId() {
        return userDeviceAgentCouponId;
    }

    public String getName() {
        return name;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeStr() {
        return deviceTypeStr;
    }

    public String getDeviceAgentName() {
        return deviceAgentName;
    }

    public String getContact() {
        return contact;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public int getTimes() {
        return times;
    }

    public int getUsedTimes() {
        return usedTimes;
    }

    public int getLeftTimes() {
        return leftTimes;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
