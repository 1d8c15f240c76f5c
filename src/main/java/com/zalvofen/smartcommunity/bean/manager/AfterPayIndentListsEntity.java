/*
 * Holds a list of after-payment order rows. Each row has an id, a numeric status with display
 * text, goods pictures, a goods name, a goods count and a refund amount.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

public class AfterPayIndentListsEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        /**
         * status and statusStr are set independently, and nothing here derives the text from the
         * code.
         */
        private int status;
        private String statusStr;
        private String goodsPics;
        private String goodsName;
        private int goodsNumber;
        /**
         * The refund is a double and reads 0.0 when unset.
         */
        private double refundMoney;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getGoodsPics() {
            return goodsPics;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public double getRefundMoney() {
            return refundMoney;
        }
    }
}
