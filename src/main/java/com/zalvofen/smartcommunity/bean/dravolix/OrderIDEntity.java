/*
 * Carries one order identifier as text, which is null until it is set.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import java.io.Serializable;

public class OrderIDEntity implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
