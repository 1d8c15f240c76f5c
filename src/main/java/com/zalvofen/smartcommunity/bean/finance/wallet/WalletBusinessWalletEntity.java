/*
 * Carries one wallet's name, balance and integer business code, each exposed through a plain
 * getter and setter with no checks or derived values.
 */
package com.zalvofen.smartcommunity.bean.finance.wallet;

/**
 * 各物业钱包信息
 */

public class WalletBusinessWalletEntity {

    private String walletName; //钱包名字
    private double walletBalance;//余额
    /**
     * This integer code is only stored and returned; nothing in this class interprets it.
     */
    private int walletBusinessCode;

    public String getWalletName() {
        return walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public int getWalletBusinessCode() {
        return walletBusinessCode;
    }

    public void setWalletBusinessCode(int walletBusinessCode) {
        this.walletBusinessCode = walletBusinessCode;
    }
}
