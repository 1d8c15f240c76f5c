/*
 * Names one recharge or withdrawal method in a single text field.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;

public class RechargeOrWithdrawWayEntity implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
