/*
 * Serializable holder of the figures for a stopped charging order: paid and refunded amounts, the
 * channel, and planned and actual charge times, each reached by a plain getter and setter with no
 * checks.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.charging;

import java.io.Serializable;

public class ChargingIndentShutdownEntity implements Serializable{

    private double actualPayAmount;
    /**
     * Refund and actual payment are stored separately; no code here derives one from the other,
     * and both default to 0.0.
     */
    private double refundAmount;
    private int channelNumber;
    /**
     * The planned and actual charge times are independent ints, each 0 until set.
     */
    private int chargeTime;
    private int actualChargeTime;

    public double getActualPayAmount() {
        return actualPayAmount;
    }

    public void setActualPayAmount(double actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public int getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(int chargeTime) {
        this.chargeTime = chargeTime;
    }

    public int getActualChargeTime() {
        return actualChargeTime;
    }

    public void setActualChargeTime(int actualChargeTime) {
        this.actualChargeTime = actualChargeTime;
    }
}
