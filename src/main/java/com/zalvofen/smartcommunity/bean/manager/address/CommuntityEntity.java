/*
 * Holds a list of entries that each pair a string id with a name. getList returns the stored list
 * itself.
 */
package com.zalvofen.smartcommunity.bean.manager.address;

import java.io.Serializable;
import java.util.List;

public class CommuntityEntity implements Serializable {
    private List<AddressEntity> list;

    public List<AddressEntity> getList() {
        return list;
    }

    public static class AddressEntity implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
