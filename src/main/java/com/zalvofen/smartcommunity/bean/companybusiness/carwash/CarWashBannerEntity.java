/*
 * Holds a list of banner items, each with cover, title and contentUrl strings and two ints, type
 * and module. There are no setters, and getList returns the stored list itself, which may be null.
 */
package com.zalvofen.smartcommunity.bean.companybusiness.carwash;

import java.io.Serializable;
import java.util.List;

public class CarWashBannerEntity implements Serializable {
    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }

    public static class BannerBean implements Serializable {
        private String cover;
        private String title;
        private int type;
        private String contentUrl;
        private int module;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public int getModule() {
            return module;
        }
    }
}
