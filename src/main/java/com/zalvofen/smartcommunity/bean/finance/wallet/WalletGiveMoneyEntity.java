/*
 * Holds a system standard bonus amount and a list of per-city bonus entries. Both the outer class
 * and the nested GiveMoney items are Serializable, so the whole object can be serialized together,
 * and every accessor stores or returns the value directly.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;
import java.util.List;

public class WalletGiveMoneyEntity implements Serializable {

    /**
     * systemGiveBalance : 系统标准赠送金额
     * list : 赠送金额列表
     */

    private double systemGiveBalance;
    /**
     * getList returns this same list reference, so a caller that modifies the returned list
     * changes this object's contents.
     */
    private List<GiveMoney> list;

    public double getSystemGiveBalance() {
        return systemGiveBalance;
    }

    public void setSystemGiveBalance(double systemGiveBalance) {
        this.systemGiveBalance = systemGiveBalance;
    }

    public List<GiveMoney> getList() {
        return list;
    }

    public void setList(List<GiveMoney> list) {
        this.list = list;
    }


    public static class GiveMoney implements Serializable {

        private double rechargeGiveBalance;
        private String cityName;
        private boolean isGive ;

        public boolean isGive() {
            return isGive;
        }

        public void setGive(boolean give) {
            isGive = give;
        }

        public GiveMoney() {
        }

        /**
         * The arguments are assigned in a different order from their declaration, but each reaches
         * its matching field, so the result equals calling the three setters.
         */
        public GiveMoney(double rechargeGiveBalance, String cityName, boolean isGive) {
            this.isGive = isGive;
            this.rechargeGiveBalance = rechargeGiveBalance;
            this.cityName = cityName;
        }

        public double getRechargeGiveBalance() {
            return rechargeGiveBalance;
        }

        public void setRechargeGiveBalance(double rechargeGiveBalance) {
            this.rechargeGiveBalance = rechargeGiveBalance;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
