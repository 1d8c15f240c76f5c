/*
 * A read-only, serializable card record with a number, status, user name and balance. All four
 * fields are Strings, balance included, so numeric use needs parsing.
 */
package com.zalvofen.smartcommunity.bean.card;

import java.io.Serializable;

public class CardEntity implements Serializable {
    private String cardNo;
    private String status;
    private String userName;
    private String balance;

    public String getCardNo() {
        return cardNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getBalance() {
        return balance;
    }
}
