/*
 * Carries one String of householder names through a single getter and setter pair.
 */
package com.zalvofen.smartcommunity.bean.manager.house;

public class HouseNameEntity {
    private String householderNames;

    public String getHouseholderNames() {
        return householderNames;
    }

    public void setHouseholderNames(String householderNames) {
        this.householderNames = householderNames;
    }
}
