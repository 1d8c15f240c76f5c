/*
 * A door record with an id, an int type, a name and an int online flag, plus a static helper that
 * groups a list of doors into pages of two.
 */
package com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoorControlEntity implements Serializable {
    private String doorControlId;
    private int doorType;
    private String doorName;
    private int isOnline;

    public String getDoorControlId() {
        return doorControlId;
    }

    public int getDoorType() {
        return doorType;
    }

    public String getDoorName() {
        return doorName;
    }

    public int getIsOnline() {
        return isOnline;
    }

    /**
     * Splits the doors into pages of two, in the given order; the last page may hold one.
     */
    public static List<List<DoorControlEntity>> getData(List<DoorControlEntity> doors) {
        List<List<DoorControlEntity>> pages = new ArrayList<>();
        // Example: five doors give the pages [0,1], [2,3] and [4], and an empty list gives no
        // pages. Each page is copied out of subList, so later changes to the input list do not
        // reach the pages.
        for (int i = 0; i < doors.size(); i += 2) {
            pages.add(new ArrayList<>(doors.subList(i, Math.min(i + 2, doors.size()))));
        }
        return pages;
    }
}
