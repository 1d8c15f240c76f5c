/*
 * Combines an int count, one dialog entry and one ticket info block into a single detail record.
 * The dialog holds a name, avatar, content and creation time. The ticket info holds status and
 * payment way codes, a paid amount, a type name, community, linkman, phone, description, note,
 * creation and serve times, and a list of picture strings. Either nested block may be null when
 * unset, so check it before reading.
 */
package com.zalvofen.smartcommunity.bean.manager.repaircallback;

import java.io.Serializable;
import java.util.List;

public class RepairCallBackDetailEntity implements Serializable {
    /**
     * count is stored apart from dialog, which holds a single entry, so it is not the size of any
     * list in this class.
     */
    private int count;
    private DialogBean dialog;
    private TicketInfoBean ticketInfo;

    public int getCount() {
        return count;
    }

    public DialogBean getDialog() {
        return dialog;
    }

    public TicketInfoBean getTicketInfo() {
        return ticketInfo;
    }

    /**
     * This class is static, so a dialog entry serializes without an enclosing detail object.
     */
    public static class DialogBean implements Serializable {
        private String name;
        private String avatar;
        private String content;
        private String createTime;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class TicketInfoBean implements Serializable {
        private int status;
        private int paymentWay;
        /**
         * payAmount is a double and reads 0.0 when unset, so a missing amount looks like a free
         * ticket.
         */
        private double payAmount;
        private String communityUserTicketTypeName;
        private String community;
        private String linkman;
        private String phone;
        private String description;
        private String note;
        private String createTime;
        private String serveTime;
        /**
         * picsList may be null rather than empty when unset. getPicsList returns the stored list,
         * so adding to it changes this object.
         */
        private List<String> picsList;

        public int getStatus() {
            return status;
        }

        public int getPaymentWay() {
            return paymentWay;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getCommunityUserTicketTypeName() {
            return communityUserTicketTypeName;
        }

        public String getCommunity() {
            return community;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getPhone() {
            return phone;
        }

        public String getDescription() {
            return description;
        }

        public String getNote() {
            return note;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getServeTime() {
            return serveTime;
        }

        public List<String> getPicsList() {
            return picsList;
        }
    }
}
