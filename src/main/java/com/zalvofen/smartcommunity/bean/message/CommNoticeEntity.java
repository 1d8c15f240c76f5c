/*
 * Read-only holder for a list of items, each with an id, title, content and display time, all
 * strings. No shown code assigns the fields, so every getter returns null until they are filled
 * reflectively.
 */
package com.zalvofen.smartcommunity.bean.message;

import java.io.Serializable;
import java.util.List;

public class CommNoticeEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String timeShow;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTimeShow() {
            return timeShow;
        }
    }
}
