/*
 * Carries an id and an int recordType for one record, and recordType reads 0 when unset.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class MyFamilyUnbindEntity implements Serializable {
    private String id;
    private int recordType;

    public String getId() {
        return id;
    }

    public int getRecordType() {
        return recordType;
    }
}
