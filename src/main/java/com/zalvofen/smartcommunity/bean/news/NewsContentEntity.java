/*
 * Read-only content record with a title, url and share url, plus two int flags, whetherLike and
 * isFavorites. The ints read 0 when never set.
 */
package com.zalvofen.smartcommunity.bean.news;

import java.io.Serializable;

public class NewsContentEntity implements Serializable {
    private String title;
    private String url;
    private String shareUrl;
    private int whetherLike;
    private int isFavorites;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getWhetherLike() {
        return whetherLike;
    }

    public int getIsFavorites() {
        return isFavorites;
    }
}
