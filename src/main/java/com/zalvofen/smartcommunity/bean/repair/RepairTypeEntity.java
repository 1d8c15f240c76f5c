/*
 * Holds a list of types, each with an id and name plus a checked flag. Only checked has a setter,
 * so the list can carry selection state while id and name stay fixed.
 */
package com.zalvofen.smartcommunity.bean.repair;

import java.io.Serializable;
import java.util.List;

public class RepairTypeEntity implements Serializable {
    private List<TypeEntity> list;

    public List<TypeEntity> getList() {
        return list;
    }

    public static class TypeEntity implements Serializable {
        private String id;
        private String name;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
