/*
 * Holds a numeric code, a message and a payload of type T in public fields.
 */
package com.zalvofen.smartcommunity.bean.base;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {
    public int code;

    public String msg;

    public T data;
}
