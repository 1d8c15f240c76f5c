/*
 * Read-only holder for a list of notices, each with an id, title, url and creation time as
 * strings. Times stay unparsed text, so any ordering or formatting is up to the caller.
 */
package com.zalvofen.smartcommunity.bean.message;

import java.io.Serializable;
import java.util.List;

public class MessageNoticeEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String noticeId;
        private String title;
        private String url;
        private String createTime;

        public String getNoticeId() {
            return noticeId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
