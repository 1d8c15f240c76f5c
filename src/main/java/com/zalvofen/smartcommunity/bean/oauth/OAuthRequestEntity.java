/*
 * Stores the map passed to its constructor as its only field; it has no getter or setter.
 */
package com.zalvofen.smartcommunity.bean.oauth;

import java.util.Map;

public class OAuthRequestEntity {
    private Map<Object, Object> data;

    public OAuthRequestEntity(Map<Object, Object> data) {
        this.data = data;
    }
}
