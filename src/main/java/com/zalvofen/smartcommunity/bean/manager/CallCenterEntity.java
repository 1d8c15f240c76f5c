/*
 * Carries one customer service telephone value as text; it is stored as given with no format check
 * and is null until set.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class CallCenterEntity implements Serializable {

    private String sysCustomerServiceTel;

    public String getSysCustomerServiceTel() {
        return sysCustomerServiceTel;
    }

    public void setSysCustomerServiceTel(String sysCustomerServiceTel) {
        this.sysCustomerServiceTel = sysCustomerServiceTel;
    }
}
