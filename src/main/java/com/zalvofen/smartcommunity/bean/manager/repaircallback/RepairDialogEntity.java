/*
 * Read-only holder for a list of entries, each carrying a user name, avatar, content and creation
 * time as plain strings. No constructor or setter assigns any field, so every getter returns null
 * until the fields are filled reflectively.
 */
package com.zalvofen.smartcommunity.bean.manager.repaircallback;

import java.io.Serializable;
import java.util.List;

public class RepairDialogEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String username;
        private String userAvatar;
        private String content;
        private String createTime;

        public String getUsername() {
            return username;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
