/*
 * A list of recharge options, each with an id, an amount as a double and a checked flag. Only
 * checked has a setter, so it is the one field a screen can change after loading. getList hands
 * out the stored list, so such changes stay in this entity.
 */
package com.zalvofen.smartcommunity.bean.card;

import java.io.Serializable;
import java.util.List;

public class RechargeTypeListEntity implements Serializable {
    private List<TypeEntity> list;

    public List<TypeEntity> getList() {
        return list;
    }

    public static class TypeEntity implements Serializable {
        private String id;
        private double amount;
        private boolean checked;

        public String getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Nothing here unchecks the other options; keeping a single choice is left to the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
