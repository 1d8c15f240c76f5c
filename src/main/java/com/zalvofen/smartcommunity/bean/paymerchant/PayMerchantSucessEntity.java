/*
 * Holds the details of one completed merchant payment: shop, amounts, discount text and time.
 * Every amount is a String, so this class does no arithmetic or number formatting. It is
 * Serializable, and toString prints every field.
 */
package com.zalvofen.smartcommunity.bean.paymerchant;

import java.io.Serializable;

public class PayMerchantSucessEntity implements Serializable {
    private String shopName; //店铺名称
    private String payPrice; // 支付金额
    private String oldPrice; // 原价
    private String payDiscount; // 支付折扣活动
    private String payTime;   // 支付时间
    /**
     * Stored exactly as passed; nothing here derives it from oldPrice or payPrice.
     */
    private String newPrice;

    public PayMerchantSucessEntity() {
    }

    /**
     * All six arguments are positional Strings, so two swapped values compile silently. The order
     * is shopName, payPrice, oldPrice, payDiscount, payTime, newPrice.
     */
    public PayMerchantSucessEntity(String shopName, String payPrice, String oldPrice, String payDiscount, String payTime, String newPrice) {
        this.shopName = shopName;
        this.payPrice = payPrice;
        this.oldPrice = oldPrice;
        this.payDiscount = payDiscount;
        this.payTime = payTime;
        this.newPrice = newPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getPayDiscount() {
        return payDiscount;
    }

    public void setPayDiscount(String payDiscount) {
        this.payDiscount = payDiscount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as shopName='null', for
        // example, and an empty one as shopName=''.
        return "PayMerchantSucessEntity{" +
                "shopName='" + shopName + '\'' +
                ", payPrice='" + payPrice + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                ", payDiscount='" + payDiscount + '\'' +
                ", payTime='" + payTime + '\'' +
                ", newPrice='" + newPrice + '\'' +
                '}';
    }
}
