/*
 * Serializable record of a signed-in user's id and token, plus an optional default community and
 * an int type. The two-argument constructor leaves defaultCommunity null. Neither constructor sets
 * type, so it stays 0 until setType is called. There is no no-argument constructor.
 */
package com.zalvofen.smartcommunity.bean.user;

import java.io.Serializable;

/**
 * 用户信息
 */
public class TokenEntity implements Serializable {

    private String userId;
    private String token;
    private String defaultCommunity;

    public String getUserId() {
        return userId;
    }

    public TokenEntity(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public TokenEntity(String userId, String token, String defaultCommunity) {
        this.userId = userId;
        this.token = token;
        this.defaultCommunity = defaultCommunity;
    }

    public String getDefaultCommunity() {
        return defaultCommunity;
    }

    public void setDefaultCommunity(String defaultCommunity) {
        this.defaultCommunity = defaultCommunity;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Starts at 0 with either constructor and changes only through setType.
     */
    private int type; 
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The token is printed as-is, so logging this object writes the token out in full.
        return "TokenEntity{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", defaultCommunity='" + defaultCommunity + '\'' +
                ", type=" + type +
                '}';
    }
}
