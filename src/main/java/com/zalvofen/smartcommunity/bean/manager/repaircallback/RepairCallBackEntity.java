/*
 * Holds a list of repair callback rows. Each row has an id, an int status with display text, a
 * description, a dialog count and a creation time, with getters only.
 */
package com.zalvofen.smartcommunity.bean.manager.repaircallback;

import java.io.Serializable;
import java.util.List;

public class RepairCallBackEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private int status;
        private String statusStr;
        private String description;
        /**
         * dialogNumber is a stored int, not computed here, and it reads 0 when unset.
         */
        private int dialogNumber;
        private String createTime;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getDescription() {
            return description;
        }

        public int getDialogNumber() {
            return dialogNumber;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
