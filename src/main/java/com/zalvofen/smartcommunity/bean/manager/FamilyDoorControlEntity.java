/*
 * Holds one int, allocateDoorControl, as a serializable value; being primitive, it reads 0 until
 * set and is never null.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;

public class FamilyDoorControlEntity implements Serializable {
    private int allocateDoorControl;

    public int getAllocateDoorControl() {
        return allocateDoorControl;
    }

    public void setAllocateDoorControl(int allocateDoorControl) {
        this.allocateDoorControl = allocateDoorControl;
    }
}
