/*
 * Bundles a list of typed wallet records with a separate plain list of strings. Each wallet record
 * has an id, a numeric type with display text, a balance and a separate gift balance.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

import java.io.Serializable;
import java.util.List;

public class WalletEntity implements Serializable {
    private List<WalletBusinessWalletEntity> list;
    private List<String> walletList;

    public List<WalletBusinessWalletEntity> getList() {
        return list;
    }

    public List<String> getWalletList() {
        return walletList;
    }

    public static class WalletBusinessWalletEntity implements Serializable {
        private String id;
        private int type;
        private String typeStr;
        /**
         * The balances are doubles, so sums of money values can pick up binary rounding. For
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double balance;
        private double giveBalance;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public double getBalance() {
            return balance;
        }

        public double getGiveBalance() {
            return giveBalance;
        }
    }
}
