/*
 * Mutable Serializable bean with device, order, fee and payment fields, each exposed by a plain
 * getter and setter. The class has no logic of its own.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.carwash;

import java.io.Serializable;
import java.util.List;

/**洗车机设备详情实体类
 */

public class WashCarMachineDetailEntity implements Serializable {
    private String deviceCode;//洗车机编号
    private String orderNo;//订单号
    /**
     * Kept as a string; nothing here parses it into a date type.
     */
    private String orderCreateTime;//订单创建时间
    /**
     * feePerMinute, minWashCarAmount and minWashCarTime are independent values, and the class
     * computes nothing from them.
     */
    private double feePerMinute;//每分钟收费设备的费用
    private String community;//小区
    private String customerService;//客服电话
    /**
     * A raw int code; this class defines no meanings for its values.
     */
    private int status;//状态
    private double minWashCarAmount;//最低（预）缴费
    private int minWashCarTime;//最低洗车时长
    /**
     * Each Integer is a payment-way code. The list is null, not empty, until it is set.
     * getPaymentWay returns the stored list itself, so changes made through it change this object.
     */
    private List<Integer> paymentWay;//支付方式

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public double getFeePerMinute() {
        return feePerMinute;
    }

    public void setFeePerMinute(double feePerMinute) {
        this.feePerMinute = feePerMinute;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getMinWashCarAmount() {
        return minWashCarAmount;
    }

    public void setMinWashCarAmount(double minWashCarAmount) {
        this.minWashCarAmount = minWashCarAmount;
    }

    public int getMinWashCarTime() {
        return minWashCarTime;
    }

    public void setMinWashCarTime(int minWashCarTime) {
        this.minWashCarTime = minWashCarTime;
    }

    public List<Integer> getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(List<Integer> paymentWay) {
        this.paymentWay = paymentWay;
    }
}
