/*
 * Groups a community name and id, a logo, a list of banners, two HomeInformationEntity news
 * records and a nested supplier holder. BannersBean is the only nested type with a constructor,
 * and it fills id, title and image while leaving type and module at 0 and contentUrl and moduleId
 * null.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerNewsEntity implements Serializable {
    private String cname;
    private String cid;
    private String bnLogo;
    private List<BannersBean> banners;
    /**
     * latestNews and emergedNews share a type but are kept apart, and either may be null on its
     * own.
     */
    private HomeInformationEntity latestNews;
    private HomeInformationEntity emergedNews;
    private SmartCarWashingSupplierBean smartCarWashingSupplier;

    public String getCname() {
        return cname;
    }

    public String getCid() {
        return cid;
    }

    public String getBnLogo() {
        return bnLogo;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public HomeInformationEntity getLatestNews() {
        return latestNews;
    }

    public HomeInformationEntity getEmergedNews() {
        return emergedNews;
    }

    public SmartCarWashingSupplierBean getSmartCarWashingSupplier() {
        return smartCarWashingSupplier;
    }

    public static class BannersBean implements Serializable {
        private String id;
        private String title;
        private String imgUrl;
        private int type;
        private String contentUrl;
        private int module;
        private String moduleId;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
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

        public String getModuleId() {
            return moduleId;
        }

        /**
         * Declaring this constructor removes BannersBean's implicit no-argument constructor, so
         * code that creates one must pass id, title and imgUrl. For example, new BannersBean("1",
         * "t", "u") yields type 0, module 0 and a null contentUrl.
         */
        public BannersBean(String id, String title, String imgUrl) {
            this.id = id;
            this.title = title;
            this.imgUrl = imgUrl;
        }
    }

    public static class SmartCarWashingSupplierBean implements Serializable {
        /**
         * This value is an int rather than a boolean. The holder may be null if
         * smartCarWashingSupplier was never set, so check the holder before calling its getter.
         */
        private int haveCommunitySupplier;

        public int getHaveCommunitySupplier() {
            return haveCommunitySupplier;
        }
    }
}
