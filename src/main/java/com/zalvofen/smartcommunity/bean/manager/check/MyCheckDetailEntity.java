/*
 * Details one payment record: a number, type text, the amount actually paid, payment method text,
 * payment time text and a remark.
 */
package com.zalvofen.smartcommunity.bean.manager.check;

import java.io.Serializable;

public class MyCheckDetailEntity implements Serializable {
    private String no;
    private String typeStr;
    /**
     * This is the only numeric field, and it reads 0.0 when unset. As a double it can show
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double actualPayAmount;
    private String paymentWayStr;
    private String paymentTime;
    private String remark;

    public String getNo() {
        return no;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public double getActualPayAmount() {
        return actualPayAmount;
    }

    public String getPaymentWayStr() {
        return paymentWayStr;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getRemark() {
        return remark;
    }
}
