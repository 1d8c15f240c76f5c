/*
 * Holds one goods record, read only through getters. It has an id, a name and picsList, the
 * discount price both as a double and as a string, the original price only as a string, and
 * monthly sales as a string. It also carries stock and commentNumber as ints, plus further fields
 * such as detail, shareUrl, description and isFavorites.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailEntity implements Serializable {
    private String id;
    private String name;
    private List<String> picsList;
    /**
     * discountPrice is the only numeric price, so any arithmetic on the original price means
     * parsing originalPriceString.
     */
    private double discountPrice;
    private String discountPriceString;
    private String originalPriceString;
    private String monthlySales;
    private int stock;
    private int commentNumber;
    private String username;
    private String userAvatar;
    private String content;
    private String createTime;
    private int level;
    private String detail;
    /**
     * isFavorites is an int rather than a boolean; this class does not define its values.
     */
    private int isFavorites;
    private String shareUrl;
    private String description;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The list is returned as stored, so it may be null and edits through it change this entity.
     */
    public List<String> getPicsList() {
        return picsList;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceString() {
        return discountPriceString;
    }

    public String getOriginalPriceString() {
        return originalPriceString;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public int getStock() {
        return stock;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public String getUsername() {
        return username;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLevel() {
        return level;
    }

    public String getDetail() {
        return detail;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDescription() {
        return description;
    }
}
