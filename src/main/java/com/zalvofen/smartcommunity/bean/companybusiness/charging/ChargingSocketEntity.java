/*
 * One channel with a number, an int status and a status string. setStatus changes only the int, so
 * statusStr keeps whatever value it already had.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.charging;

import java.io.Serializable;

public class ChargingSocketEntity implements Serializable {
    private int number;
    private int status;
    private String statusStr;

    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }
}
