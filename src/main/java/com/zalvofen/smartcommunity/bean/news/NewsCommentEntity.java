/*
 * One comment, with the commenter's user name, avatar, text and display time, all strings readable
 * only through getters; nothing here sets them.
 */
package com.zalvofen.smartcommunity.bean.news;

import java.io.Serializable;

public class NewsCommentEntity implements Serializable {
    private String username;
    private String userAvatar;
    private String content;
    private String showTime;

    public String getUsername() {
        return username;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getContent() {
        return content;
    }

    public String getShowTime() {
        return showTime;
    }
}
