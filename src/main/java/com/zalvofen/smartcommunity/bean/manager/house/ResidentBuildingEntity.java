/*
 * Describes one building by its name and a list of units, each unit an id and name pair.
 */
package com.zalvofen.smartcommunity.bean.manager.house;

import java.io.Serializable;
import java.util.List;

public class ResidentBuildingEntity implements Serializable {
    private String name;
    /**
     * units may be null when unset, so check it before iterating. getUnits returns the stored
     * list, not a copy.
     */
    private List<UnitsBean> units;

    public String getName() {
        return name;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public static class UnitsBean implements Serializable {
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
