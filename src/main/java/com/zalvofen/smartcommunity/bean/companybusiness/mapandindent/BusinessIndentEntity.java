/*
 * Holds the order lists for two kinds of business device, charging piles and car washes, as
 * Serializable beans with getters and setters. Each nested bean builds a group label from its time
 * string by keeping the part before the second hyphen, so orders can be bucketed by that prefix.
 * The detail activity reads the car-wash bean from an Intent extra, so that bean must stay
 * Serializable. Units and types differ between the two beans: piles store charge time in minutes
 * and coordinates as doubles, while car washes store wash time in seconds and coordinates as
 * strings.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.mapandindent;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this holder also serializes both lists, so their elements must be serializable too,
 * and both nested beans are.
 */
public class BusinessIndentEntity implements Serializable{

    /**
     * getList and setList below read and write this field; there is no field named list.
     */
    private List<BusinessIndentChargingPileBean> orderList;
    private List<BusinessIndentCarWashBean> washOrderList;

    public List<BusinessIndentChargingPileBean> getList() {
        return orderList;
    }

    public void setList(List<BusinessIndentChargingPileBean> orderList) {
        this.orderList = orderList;
    }

    public List<BusinessIndentCarWashBean> getWashOrderList() {
        return washOrderList;
    }

    public void setWashOrderList(List<BusinessIndentCarWashBean> washOrderList) {
        this.washOrderList = washOrderList;
    }

    /**
     * One charging-pile order, with money amounts held as doubles.
     */
    public static class BusinessIndentChargingPileBean implements Serializable {
        private String orderNo;//	string	订单编号
        private String chargingPileName;//	string	充电桩名称
        private String chargingPileId;//string	充电桩Id
        private int channelNumber;//	int	通道号
        private double payAmount;//	float	金额
        private double actualPayAmount;//	float	实际金额
        private int chargeTime;//	int	充电时间（分）
        private int status;//	int	状态
        private int type;//	int	类型
        private String particularPaymentWay;
        private String particularPaymentWayStr;
        private String paymentTime;
        private String address;
        /**
         * Held as a double, unlike the string coordinates of the car-wash bean.
         */
        private double longitude;//经度
        private double latitude;//纬度

        /**
         * Joins the first two hyphen-separated parts of paymentTime with a hyphen, e.g. a-b-c
         * becomes a-b and a-b also gives a-b. paymentTime must be non-null, or split throws; it
         * must also contain a hyphen, or reading index 1 throws ArrayIndexOutOfBoundsException.
         */
        public String getGroupName() {
            String[] split = paymentTime.split("-");
            return split[0] + "-" + split[1];
        }

        public String getChargingPileName() {
            return chargingPileName;
        }

        public void setChargingPileName(String chargingPileName) {
            this.chargingPileName = chargingPileName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public int getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(int chargeTime) {
            this.chargeTime = chargeTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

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
    }

    /**
     * One car-wash order. The detail activity reads its payment-way text, device name and address,
     * pay amount, discount, wash time, create time, order number and coordinates.
     */
    public static class BusinessIndentCarWashBean implements Serializable {

        private String orderNo;//	string	订单编号
        private String createTime;//	string	创建时间
        private double payAmount;//	支付金额
        /**
         * The detail activity shows this amount only when it is greater than zero.
         */
        private double discount;//	优惠金额
        private int washTime;//	洗车时长（秒）
        /**
         * Both coordinates are stored as text and parsed with Double.parseDouble by the detail
         * activity, so they must hold numeric strings.
         */
        private String longitude;//	经度
        private String latitude;//	纬度
        private String deviceAddress;//	设备地址
        private String deviceName;//	设备名称
        private String areaName;//	区域名称
        private String particularPaymentWay;
        private String particularPaymentWayStr;
        private int remainingDay;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getWashTime() {
            return washTime;
        }

        public void setWashTime(int washTime) {
            this.washTime = washTime;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getRemainingDay() {
            return remainingDay;
        }

        public void setRemainingDay(int remainingDay) {
            this.remainingDay = remainingDay;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public void setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Groups the same way as the charging bean but uses createTime: it keeps the text up to
         * the second hyphen and needs createTime to be non-null with at least one hyphen.
         */
        public String getGroupName() {
            String[] split = createTime.split("-");
            return split[0] + "-" + split[1];
        }

    }
}
