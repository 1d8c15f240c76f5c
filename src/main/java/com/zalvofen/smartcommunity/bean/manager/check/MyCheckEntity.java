/*
 * Wraps a list of payment records, each with a name, the amount actually paid, a payment time as
 * text and an order id. The list is the only field and stays null until setList is called, so
 * callers must check it before iterating.
 */
package com.zalvofen.smartcommunity.bean.manager.check;

import java.io.Serializable;
import java.util.List;

public class MyCheckEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and Serializable, so the outer list can be serialized together with its
     * elements.
     */
    public static class ListBean implements Serializable {

        private String name;
        /**
         * Stored as a binary double, so amounts like 0.1 are approximate and sums may need
         * rounding before display.
         */
        private double actualPayAmount;
        private String paymentTime;
        private String orderId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getActualPayAmount() {
            return actualPayAmount;
        }

        public void setActualPayAmount(double actualPayAmount) {
            this.actualPayAmount = actualPayAmount;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
