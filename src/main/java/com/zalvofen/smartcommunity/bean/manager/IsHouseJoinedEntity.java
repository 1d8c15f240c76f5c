/*
 * Wraps a single int, check, which reads 0 when never assigned.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class IsHouseJoinedEntity implements Serializable {
    private int check;//该房屋是否加入过

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
