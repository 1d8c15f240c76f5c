/*
 * Identifies one room by an id and a room number, both kept as strings.
 */
package com.zalvofen.smartcommunity.bean.manager.house;

import java.io.Serializable;

public class ResidentRoomEntity implements Serializable {
    private String id;
    private String number;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }
}
