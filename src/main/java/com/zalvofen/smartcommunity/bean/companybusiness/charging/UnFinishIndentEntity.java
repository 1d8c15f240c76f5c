/*
 * Describes unfinished charging orders as one current order plus a list of orders, both of the
 * nested IndentBean type. The classes only store and return values; no field is derived, validated
 * or checked against another. Both implement Serializable, which IndentBean needs because
 * serializing the outer object also writes every non-transient field it references. Compared with
 * AAA's order bean, the same kinds of fields here carry concrete types, such as a String orderNo
 * and double coordinates.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.charging;

import java.io.Serializable;
import java.util.List;

public class UnFinishIndentEntity implements Serializable {

    /**
     * Null until set; nothing here requires it to match any entry of orderList.
     */
    private IndentBean chargingPileOrder;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns it, so
     * changes are shared. Serialization succeeds only if the concrete list class and every element
     * are serializable.
     */
    private List<IndentBean> orderList;

    public IndentBean getChargingPileOrder() {
        return chargingPileOrder;
    }

    public void setChargingPileOrder(IndentBean chargingPileOrder) {
        this.chargingPileOrder = chargingPileOrder;
    }

    public List<IndentBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<IndentBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Must stay Serializable: writing an UnFinishIndentEntity with a non-serializable bean inside
     * would throw NotSerializableException.
     */
    public static class IndentBean implements Serializable {

        private String address;
        /**
         * Primitive doubles default to 0.0, and 0.0, 0.0 is itself a valid coordinate pair, so an
         * unset location cannot be detected from these fields alone.
         */
        private double longitude;
        private double latitude;
        private String chargingPileId;
        private int channelNumber;
        private String chargingPileName;
        private int chargeTime;
        private double payAmount;
        /**
         * Three amounts are held side by side as doubles; none is computed from the others here,
         * so setting discountRate leaves discountPayAmount unchanged.
         */
        private double actualPayAmount;
        private double discountPayAmount;
        /**
         * An int, so only whole-number rates fit; its scale is not fixed by this class.
         */
        private int discountRate;
        private String particularPaymentWay;
        private String particularPaymentWayStr;
        /**
         * orderStatus, type and status are separate ints, each 0 when unset; no code here maps
         * them to meanings.
         */
        private int orderStatus;
        /**
         * Raw String, not parsed as a date.
         */
        private String paymentTime;
        private int remainingTime;
        private int type;
        private int status;
        private double minCost;
        private int minServiceTime;
        private String customerService;
        /**
         * Null until set; as a String it needs no cast, unlike the Object orderNo in AAA.
         */
        private String orderNo;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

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

        public int getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(int chargeTime) {
            this.chargeTime = chargeTime;
        }

        public double getPayAmount() {
            return payAmount;
        }

        /**
         * Setters here perform no validation, so negative amounts or null strings are stored as
         * given.
         */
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

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getDiscountPayAmount() {
            return discountPayAmount;
        }

        public void setDiscountPayAmount(double discountPayAmount) {
            this.discountPayAmount = discountPayAmount;
        }

        public int getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(int discountRate) {
            this.discountRate = discountRate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
