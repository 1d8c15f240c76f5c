/*
 * Describes one door access option with an id, a name, validity text, and monthly and annual fees
 * kept as strings.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class CommunityDoorListBean implements Serializable {
    private String id;
    private String name;
    private String validTime;
    /**
     * The fees are strings, so computing with them needs parsing first, for example new
     * BigDecimal("30.00").
     */
    private String monthlyFee;
    private String annualFee;
    /**
     * check has a getter but no setter, so it stays false unless deserialization or reflection
     * sets it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public String getAnnualFee() {
        return annualFee;
    }

    public boolean isCheck() {
        return check;
    }
}
