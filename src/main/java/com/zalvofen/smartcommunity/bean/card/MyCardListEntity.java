/*
 * Wraps a list of card entries, each holding a card number and a balance string. getList returns
 * the stored list itself, so it may be null and changes to it change this object.
 */
package com.zalvofen.smartcommunity.bean.card;

import java.io.Serializable;
import java.util.List;

public class MyCardListEntity implements Serializable {
    private List<MyCardEntity> list;

    public List<MyCardEntity> getList() {
        return list;
    }

    /**
     * The nested class is static, so entries exist without an outer instance.
     */
    public static class MyCardEntity implements Serializable {
        private String cardNo;
        private String balance;

        public String getCardNo() {
            return cardNo;
        }

        public String getBalance() {
            return balance;
        }
    }
}
