/*
 * A serializable pair of id and name, exposed through getters only.
 */
package com.zalvofen.smartcommunity.bean.community.propertyservice.doorcontrol;

import java.io.Serializable;

public class DoorControlCommunityEntity implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
