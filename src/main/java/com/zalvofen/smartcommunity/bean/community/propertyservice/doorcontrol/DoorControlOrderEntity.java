/*
 * Mutable Serializable value that holds a door control id and an integer ord. The only constructor
 * takes both values, and setters can change them later; there is no no-argument constructor.
 */
package com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol;

import java.io.Serializable;

/**门禁顺序实体类
 */

public class DoorControlOrderEntity implements Serializable {
    private String doorControlId;
    private int ord;

    public DoorControlOrderEntity(String doorControlId, int ord) {
        this.doorControlId = doorControlId;
        this.ord = ord;
    }

    public String getDoorControlId() {
        return doorControlId;
    }

    public void setDoorControlId(String doorControlId) {
        this.doorControlId = doorControlId;
    }

    public int getOrd() {
        return ord;
    }

    public void setOrd(int ord) {
        this.ord = ord;
    }
}
