/*
 * Holds a list of news entries. Each has an id, a title, content, a cover, an int modelType, a
 * comment count, an int pv and display time text.
 */
package com.zalvofen.smartcommunity.bean.manager;

import java.io.Serializable;
import java.util.List;

public class MyCollectNewsEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String newsId;
        private String title;
        private String content;
        private String cover;
        /**
         * The three ints read 0 when unset, so a missing comment count looks the same as a real
         * count of zero.
         */
        private int modelType;
        private int commentsNumber;
        private int pv;
        /**
         * timeShow is stored as ready-made text, and nothing here parses it into a date.
         */
        private String timeShow;

        public String getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public int getModelType() {
            return modelType;
        }

        public int getCommentsNumber() {
            return commentsNumber;
        }

        public int getPv() {
            return pv;
        }

        public String getTimeShow() {
            return timeShow;
        }
    }
}
