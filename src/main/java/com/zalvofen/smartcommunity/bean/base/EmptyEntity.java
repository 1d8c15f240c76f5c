/*
 * Holds a response code, message and EmptyData payload; toBaseEntity copies these three fields
 * into a new BaseEntity.
 */
package com.zalvofen.smartcommunity.bean.base;

import java.io.Serializable;

import model.EmptyData;

public class EmptyEntity implements Serializable {

    public int code;

    public String msg;

    public EmptyData data;

    public BaseEntity toBaseEntity() {
        BaseEntity baseEntity = new BaseEntity();
        baseEntity.code = code;
        baseEntity.msg = msg;
        baseEntity.data = data;

        return baseEntity;
    }

}
