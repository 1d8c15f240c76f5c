/*
 * Pairs a property fee with its expiry time, both held as strings, so any number or date parsing
 * is left to the reader; neither getter replaces a null value.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class CommunityPropertyFeeInfoEntity implements Serializable {
    private String propertyFeeExpireTime;//物业费到期时间
    private String propertyFee;//物业费

    public String getPropertyFeeExpireTime() {
        return propertyFeeExpireTime;
    }

    public void setPropertyFeeExpireTime(String propertyFeeExpireTime) {
        this.propertyFeeExpireTime = propertyFeeExpireTime;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }
}
