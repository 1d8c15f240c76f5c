/*
 * Carries a status as an int together with a separate status string, both read-only.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.carwash;

import java.io.Serializable;

public class WashCarStatusEntity implements Serializable {
    private int status;
    private String statusStr;

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
