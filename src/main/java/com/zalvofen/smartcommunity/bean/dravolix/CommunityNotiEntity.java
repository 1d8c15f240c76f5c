/*
 * A list of entries, each with id, title, context and timeShow strings and the ints pv and
 * isEmerged, read through getters only. getList returns the stored list itself, so it may be null,
 * and edits to it change this object.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import java.io.Serializable;
import java.util.List;

public class CommunityNotiEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String context;
        private String timeShow;
        private int pv;
        /**
         * isEmerged is an int, not a boolean, so callers compare its value directly.
         */
        private int isEmerged;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }

        public String getTimeShow() {
            return timeShow;
        }

        public int getPv() {
            return pv;
        }

        public int getIsEmerged() {
            return isEmerged;
        }
    }
}
