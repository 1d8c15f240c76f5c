/*
 * Holds one goods item for display: cover, name, original and paid prices, payer count and id. The
 * constructor sets every field at once, and the getters read them back. The two price-string
 * getters turn the float prices into short text that drops trailing zeros.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import java.io.Serializable;
import java.text.DecimalFormat;

public class GoodsEntity implements Serializable {
    private String cover;//商品封面
    private String name;//商品名称

    private float originalPrice;//原价
    private float discountPrice;//实际支付金额

    private int payCount;//付款人数

    private String goodsId;

    /**
     * The only constructor requires every field and checks none of them; a null cover is later
     * mapped to an empty string by getCover, but a null name comes back as null.
     */
    public GoodsEntity(String cover, String name, float originalPrice, float discountPrice, int payCount, String goodsId) {
        this.cover = cover;
        this.name = name;
        this.originalPrice = originalPrice;
        this.discountPrice = discountPrice;
        this.payCount = payCount;
        this.goodsId = goodsId;
    }

    public String getCover() {
        return cover == null ? "" : cover;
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

    // 最多保留两位小数，末尾没有数字时不显示.0或.00
    public String getOriginalPriceString() {
        // Tests the hundredths digit first. For 12.25, 1225 % 10 = 5, so two decimals are kept:
        // "12.25". For 12.5, 1250 % 10 = 0, so the tenths test runs: 125 % 10 = 5, giving "12.5".
        // For 12.0, both tests fail and the int cast gives "12".
        if (originalPrice * 100 % 10 != 0) {
            return new DecimalFormat("0.00").format(originalPrice);
        } else if (originalPrice * 10 % 10 != 0) {
            return new DecimalFormat("0.0").format(originalPrice);
        } else {
            return (int) originalPrice+"";
        }

    }

    /**
     * Takes an int, so a price set here is always whole; a fractional price can come only from the
     * constructor.
     */
    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    // 最多保留两位小数，末尾没有数字时不显示.0或.00
    public String getDiscountPriceString() {
        if (discountPrice * 100 % 10 != 0) {
            return new DecimalFormat("0.00").format(discountPrice);
        } else if (discountPrice * 10 % 10 != 0) {
            return new DecimalFormat("0.0").format(discountPrice);
        } else {
            return (int) discountPrice+"";
        }

    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
