/*
 * Holds a list of fee kinds, each with an int type, an icon string, a type label and a double
 * amount. Summing the amounts carries double rounding, so format the result before showing it.
 */
package com.zalvofen.smartcommunity.bean.payfess;

import java.io.Serializable;
import java.util.List;

public class PayfeesModeEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int type;
        private String typeIcon;
        private String typeStr;
        private double payAmount;

        public int getType() {
            return type;
        }

        public String getTypeIcon() {
            return typeIcon;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }
}
