/*
 * Describes one charging pile: its code, community and activity id, discountRate and minCost as
 * doubles, minServiceTime as an int, and its channels. getChannels returns the stored list, so a
 * channel's status changed through ChargingSocketEntity.setStatus is seen by anyone holding this
 * entity.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.charging;

import java.io.Serializable;
import java.util.List;

public class ChargingPileDetailEntity implements Serializable {
    private String code;
    private String community;
    private String activityId;
    private double discountRate;
    private double minCost;
    private int minServiceTime;
    private List<ChargingSocketEntity> channels;

    public String getCode() {
        return code;
    }

    public String getCommunity() {
        return community;
    }

    public String getActivityId() {
        return activityId;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public double getMinCost() {
        return minCost;
    }

    public int getMinServiceTime() {
        return minServiceTime;
    }

    public List<ChargingSocketEntity> getChannels() {
        return channels;
    }
}
