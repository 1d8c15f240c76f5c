/*
 * Carries two strings for a payment, an order string and an order number, and both are null until
 * set.
 */
package com.zalvofen.smartcommunity.bean.indent;

import java.io.Serializable;

public class IndentPayStrEntity implements Serializable {
    private String orderStr;
    private String orderNo;

    public String getOrderStr() {
        return orderStr;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
