/*
 * Serializable-style BaseEntity item holding a title, a boxed icon id and a tag for a service
 * entry. The no-argument constructor leaves all three fields null, so callers have to handle a
 * null icon.
 */
package com.zalvofen.smartcommunity.bean.utilentity;

import com.zalvofen.smartcommunity.bean.base.BaseEntity;

public class MyServerEntity extends BaseEntity {
    private String title;
    /**
     * Boxed Integer, so it can be null, unlike a primitive int.
     */
    private Integer iconImg;
    private String tag;

    public MyServerEntity() {
    }

    public MyServerEntity(String title, Integer iconImg, String tag) {
        this.title = title;
        this.iconImg = iconImg;
        this.tag = tag;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIconImg() {
        return this.iconImg;
    }

    public void setIconImg(Integer iconImg) {
        this.iconImg = iconImg;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
