/*
 * Holds a list of order entries, each an IndentBean carrying goods, price, quantity, status and
 * after-sale refund data. Prices and the pay amount are doubles, and three getters turn them into
 * short display strings that keep at most two decimals and drop trailing zeros. Refund money stays
 * as text, exactly as received. Status and service type each come as a code plus its description,
 * stored side by side, with nothing here tying one to the other.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

//我的订单
public class ShopIndentEntity implements Serializable {
    private List<IndentBean> list;

    public List<IndentBean> getList() {
        return list;
    }

    public void setList(List<IndentBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an entry can be built without an outer ShopIndentEntity; all its
     * fields start null or zero until their setters run.
     */
    public static class IndentBean {
        private String cover;//商品封面
        private String name;//商品名称

        private double originalPrice;//原价
        private double discountPrice;//折扣价
        private int number;//商品数量
        private String expressNote;//备注

        /**
         * Kept apart from the unit prices and number; no getter here derives it from them, so it
         * shows whatever value was set.
         */
        private double payAmount;//所需金额：最终价格

        private int status;//订单状态
        private String statusStr;//订单状态描述

        private String communityId;//小区id

        private String goodsId;//商品id
        private String orderId;//订单id

        /**
         * Held as text, unlike payAmount, so it is shown as received and is not passed through the
         * trailing-zero formatting.
         */
        private String refundMoney;//退款金额
        private String salesReturnWay;//售后方式
        private String salesReturnWayStr;//售后方式描述
        private String orderRefundId;//退款单id

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        // 最多保留两位小数，末尾没有数字时不显示.0或.00
        public String getOriginalPriceString() {
            // Rounds to whole cents before testing the hundredths digit. For 12.25, 1225 % 10 = 5,
            // so two decimals are kept: "12.25". For 12.5, 1250 % 10 = 0, so the tenths test runs
            // on the unrounded value: 125.0 % 10 = 5, giving "12.5". For 8.0, both tests fail and
            // the int cast gives "8".
            if (Math.round(originalPrice * 100) % 10 != 0) {
                return new DecimalFormat("0.00").format(originalPrice);
            } else if (originalPrice * 10 % 10 != 0) {
                return new DecimalFormat("0.0").format(originalPrice);
            } else {
                return (int) originalPrice + "";
            }

        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        // 最多保留两位小数，末尾没有数字时不显示.0或.00
        public String getDiscountPriceString() {
            // Uses the same three-way choice as getOriginalPriceString; a whole discount such as
            // 20.0 fails both tests (2000 % 10 = 0, 200.0 % 10 = 0) and prints as "20".
            if (Math.round(discountPrice * 100) % 10 != 0) {
                return new DecimalFormat("0.00").format(discountPrice);
            } else if (discountPrice * 10 % 10 != 0) {
                return new DecimalFormat("0.0").format(discountPrice);
            } else {
                return (int) discountPrice + "";
            }

        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getExpressNote() {
            return expressNote;
        }

        public void setExpressNote(String expressNote) {
            this.expressNote = expressNote;
        }

        public double getPayAmount() {
            return payAmount;
        }

        // 最多保留两位小数，末尾没有数字时不显示.0或.00
        public String getPayAmountString() {
            // Uses the same rule, so the pay amount and both prices read alike. For 7.5, 750 % 10
            // = 0, then 75.0 % 10 = 5, so the result is "7.5".
            if (Math.round(payAmount * 100) % 10 != 0) {
                return new DecimalFormat("0.00").format(payAmount);
            } else if (payAmount * 10 % 10 != 0) {
                return new DecimalFormat("0.0").format(payAmount);
            } else {
                return (int) payAmount + "";
            }

        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getSalesReturnWay() {
            return salesReturnWay;
        }

        public void setSalesReturnWay(String salesReturnWay) {
            this.salesReturnWay = salesReturnWay;
        }

        public String getSalesReturnWayStr() {
            return salesReturnWayStr;
        }

        public void setSalesReturnWayStr(String salesReturnWayStr) {
            this.salesReturnWayStr = salesReturnWayStr;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getOrderRefundId() {
            return orderRefundId;
        }

        public void setOrderRefundId(String orderRefundId) {
            this.orderRefundId = orderRefundId;
        }

    }

}
