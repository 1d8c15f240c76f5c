/*
 * Holds a list of bill entries, each with an id, an int type, a period, an amount, content, a
 * property name, and creation and deadline times. Times and period stay strings and are not parsed
 * here.
 */
package com.zalvofen.smartcommunity.bean.payfess;

import java.io.Serializable;
import java.util.List;

public class PayTypeModeEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private int type;
        private String period;
        /**
         * A double amount is binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004,
         * so format or round before showing or comparing totals.
         */
        private double payAmount;
        private String content;
        private String communityPropertyName;
        private String createTime;
        private String deadlineTime;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getPeriod() {
            return period;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getContent() {
            return content;
        }

        public String getCommunityPropertyName() {
            return communityPropertyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeadlineTime() {
            return deadlineTime;
        }
    }
}
