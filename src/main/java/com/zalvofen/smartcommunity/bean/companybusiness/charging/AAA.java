/*
 * Wraps one charging pile order in a single field, with the nested ChargingPileOrderBean holding
 * that order's pile, channel, amount, payment, status, timing, location and service details. Both
 * classes only store and return values through getters and setters; nothing is computed, checked
 * or kept consistent between fields. Six order fields are typed Object, so they hold whatever was
 * assigned and a reader must check the runtime type before casting. Neither class implements
 * Serializable, unlike the similar UnFinishIndentEntity.IndentBean.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.charging;

public class AAA {

    /**
     * Null until setChargingPileOrder runs; the getter returns this same reference, so edits made
     * through it change the order this wrapper holds.
     */
    private ChargingPileOrderBean chargingPileOrder;

    public ChargingPileOrderBean getChargingPileOrder() {
        return chargingPileOrder;
    }

    public void setChargingPileOrder(ChargingPileOrderBean chargingPileOrder) {
        this.chargingPileOrder = chargingPileOrder;
    }

    /**
     * Static, so an order bean can be built and filled without any AAA instance and then attached
     * with setChargingPileOrder.
     */
    public static class ChargingPileOrderBean {

        private String chargingPileId;
        /**
         * Primitive ints such as this, chargeTime, orderStatus, remainingTime and minServiceTime
         * read 0 when never set, so 0 cannot be told apart from an absent value.
         */
        private int channelNumber;
        private String chargingPileName;
        /**
         * Typed Object: getOrderNo may return null, a String or a number depending on what was
         * set, so cast only after an instanceof check.
         */
        private Object orderNo;
        private int chargeTime;
        private Object type;
        /**
         * Both amounts are doubles kept side by side with no rule linking them; binary floating
         * point makes values like 0.1 inexact, and no rounding happens here.
         */
        private double payAmount;
        private double actualPayAmount;
        /**
         * This and particularPaymentWayStr are set separately, so nothing keeps the code and its
         * text form in step.
         */
        private String particularPaymentWay;
        private String particularPaymentWayStr;
        /**
         * Status is Object while orderStatus is an int; the two are stored independently and
         * either can be set without the other.
         */
        private Object status;
        private int orderStatus;
        /**
         * Kept as the raw String given; no date parsing or format check is done.
         */
        private String paymentTime;
        private int remainingTime;
        /**
         * Address and coordinates are Object, so they may hold strings, numbers or null; convert
         * them before using them as map positions.
         */
        private Object address;
        private Object longitude;
        private Object latitude;
        private double minCost;
        private int minServiceTime;
        private String customerService;

        public String getChargingPileId() {
            return chargingPileId;
        }

        public void setChargingPileId(String chargingPileId) {
            this.chargingPileId = chargingPileId;
        }

        public int getChannelNumber() {
            return channelNumber;
        }

        public void setChannelNumber(int channelNumber) {
            this.channelNumber = channelNumber;
        }

        public String getChargingPileName() {
            return chargingPileName;
        }

        public void setChargingPileName(String chargingPileName) {
            this.chargingPileName = chargingPileName;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public int getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(int chargeTime) {
            this.chargeTime = chargeTime;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public double getActualPayAmount() {
            return actualPayAmount;
        }

        public void setActualPayAmount(double actualPayAmount) {
            this.actualPayAmount = actualPayAmount;
        }

        public String getParticularPaymentWay() {
            return particularPaymentWay;
        }

        public void setParticularPaymentWay(String particularPaymentWay) {
            this.particularPaymentWay = particularPaymentWay;
        }

        public String getParticularPaymentWayStr() {
            return particularPaymentWayStr;
        }

        public void setParticularPaymentWayStr(String particularPaymentWayStr) {
            this.particularPaymentWayStr = particularPaymentWayStr;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public int getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(int remainingTime) {
            this.remainingTime = remainingTime;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public double getMinCost() {
            return minCost;
        }

        public void setMinCost(double minCost) {
            this.minCost = minCost;
        }

        public int getMinServiceTime() {
            return minServiceTime;
        }

        public void setMinServiceTime(int minServiceTime) {
            this.minServiceTime = minServiceTime;
        }

        public String getCustomerService() {
            return customerService;
        }

        public void setCustomerService(String customerService) {
            this.customerService = customerService;
        }
    }
}
