/*
 * A selectable pay-type option with an int icon, a name, a check flag and a type id, all set
 * through the one constructor. Only check can change afterwards, through setCheck, so a list can
 * mark the chosen option.
 */
package com.zalvofen.smartcommunity.bean.payfess;

import java.io.Serializable;

public class PayTypeEntity implements Serializable {
    private int icon;
    private String name;
    private boolean check;
    private int payTypeId;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public PayTypeEntity(int icon, String name, boolean check, int payTypeId) {
        this.icon = icon;
        this.name = name;
        this.check = check;
        this.payTypeId = payTypeId;
    }
}
