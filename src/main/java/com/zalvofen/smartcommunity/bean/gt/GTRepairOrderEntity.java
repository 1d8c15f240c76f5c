/*
 * Gathers one flat set of fields. It holds ids for a ticket, refund, community news, news, notice,
 * goods, order and house, plus address, location, type, status, message, title, content, cover,
 * url and a fare. Every field is a String except fare, so unset fields read null and an unset fare
 * reads 0.0. There are no setters, so values arrive only through deserialization or reflection,
 * and the getters return them unchanged.
 */
package com.zalvofen.smartcommunity.bean.gt;

import java.io.Serializable;

public class GTRepairOrderEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Renaming or
     * adding fields changes that id, and instances serialized before the change would no longer
     * load.
     */
    private String gtcode;
    private String ticketId;
    private String address;
    private String location;
    private String applyToBe;
    private String type;
    private String message;
    private String status;
    private String refunId;
    private double fare;
    private String communityName;
    private String communityNewsId;
    private String newsId;
    private String noticeId;
    private String goodsId;
    private String orderId;
    private String houseId;
    private String note;
    private String title;
    private String content;
    /**
     * content and context are separate fields with separate getters, and reading one never falls
     * back to the other.
     */
    private String context;
    private String cover;
    private String url;
    /**
     * openWindow is stored as text rather than a boolean, so any flag meaning rests on the string
     * values callers compare against.
     */
    private String openWindow;

    public String getGtcode() {
        return gtcode;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }

    public String getApplyToBe() {
        return applyToBe;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getRefunId() {
        return refunId;
    }

    public double getFare() {
        return fare;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityNewsId() {
        return communityNewsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContext() {
        return context;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getOpenWindow() {
        return openWindow;
    }
}
