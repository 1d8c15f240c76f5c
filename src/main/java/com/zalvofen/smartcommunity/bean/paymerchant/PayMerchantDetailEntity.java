/*
 * Read-only merchant detail with a name, community names, a picture string and a float discount;
 * the discount reads 0.0 if never set.
 */
package com.zalvofen.smartcommunity.bean.paymerchant;

import java.io.Serializable;

public class PayMerchantDetailEntity implements Serializable {
    private String name;
    private String communityNames;
    private String pic;
    private float discount;

    public String getName() {
        return name;
    }

    public String getCommunityNames() {
        return communityNames;
    }

    public String getPic() {
        return pic;
    }

    public float getDiscount() {
        return discount;
    }
}
