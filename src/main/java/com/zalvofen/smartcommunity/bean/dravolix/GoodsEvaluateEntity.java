/*
 * Holds a list of review records, each with a reviewer name and avatar, a creation time kept as
 * text, the review body and an integer level. Nothing here has a setter, so values reach the
 * fields only through Java deserialization or reflection.
 */
package com.zalvofen.smartcommunity.bean.dravolix;

import java.io.Serializable;
import java.util.List;

public class GoodsEvaluateEntity implements Serializable {
    private List<EvaluateEntity> list;

    public List<EvaluateEntity> getList() {
        return list;
    }

    public static class EvaluateEntity implements Serializable {
        private String userName;
        private String userAvatar;
        private String createTime;
        private String content;
        /**
         * This is a primitive int, so a record whose level was never set reads 0, not null.
         */
        private int level;

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getLevel() {
            return level;
        }
    }
}
