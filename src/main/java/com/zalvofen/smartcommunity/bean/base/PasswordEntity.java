/*
 * A serializable holder for one password string, readable only through its getter.
 */
package com.zalvofen.smartcommunity.bean.base;

import java.io.Serializable;

public class PasswordEntity implements Serializable {
    private String password;

    public String getPassword() {
        return password;
    }
}
