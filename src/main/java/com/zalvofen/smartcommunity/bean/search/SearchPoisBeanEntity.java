/*
 * One search result with a name, address, adname, location and a list of photos, each photo
 * holding just a url.
 */
package com.zalvofen.smartcommunity.bean.search;

import java.io.Serializable;
import java.util.List;

public class SearchPoisBeanEntity implements Serializable {
    private String name;
    private String address;
    private String adname;
    private String location;
    /**
     * tel is typed Object, so a value of any type can land here; check its runtime type before
     * casting, or call toString.
     */
    private Object tel;
    private List<PhotosBean> photos;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAdname() {
        return adname;
    }

    public String getLocation() {
        return location;
    }

    public Object getTel() {
        return tel;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    public static class PhotosBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
