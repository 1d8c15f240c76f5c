/*
 * Holds a list of recharge options, each with an id, an amount, a gift amount, a first-recharge
 * value kept as an int, and a checked flag.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;
import java.util.List;

public class RechargeOptionListEntity implements Serializable {
    private List<RechargeOptionEntity> list;

    public List<RechargeOptionEntity> getList() {
        return list;
    }

    public static class RechargeOptionEntity implements Serializable {
        private String id;
        private double amount;
        private double giveAmount;
        /**
         * This value is an int rather than a boolean, so its meaning rests on the integer codes
         * callers compare it with.
         */
        private int isFirstRechargeGive;
        /**
         * Only this field can change after creation. Since getList returns the stored list, a
         * setChecked call stays on the entity, and nothing here clears the other options when one
         * is checked.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public double getGiveAmount() {
            return giveAmount;
        }

        public int getIsFirstRechargeGive() {
            return isFirstRechargeGive;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
