/*
 * Details one shop order with its ids and number, a status code, the item name, cover and
 * quantity, four money amounts, a payment way code, delivery name, address and phone, and
 * creation, payment and close times as text. There are getters only, so unset numbers read 0 and
 * unset strings read null.
 */
package com.zalvofen.smartcommunity.bean.manager.house;

import java.io.Serializable;

public class ShopIndentDetailEntity implements Serializable {
    private String orderId;
    private String no;
    private int status;
    private String name;
    private String cover;
    private int number;
    /**
     * The four money fields are stored as supplied, and nothing computes one from another. For
     * example, 2 items at a discountPrice of 9.9 do not make payAmount 19.8; payAmount reads
     * whatever value was set.
     */
    private double discountPrice;
    private double originalPrice;
    private double payAmount;
    private double actualPayAmount;
    private int paymentWay;
    private String postName;
    private String postAddress;
    private String phone;
    /**
     * The three times are plain strings, so ordering them as dates needs parsing into a date type
     * first.
     */
    private String createTime;
    private String paymentTime;
    private String closeTime;

    public String getOrderId() {
        return orderId;
    }

    public String getNo() {
        return no;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public int getNumber() {
        return number;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getActualPayAmount() {
        return actualPayAmount;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPostName() {
        return postName;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getCloseTime() {
        return closeTime;
    }
}
