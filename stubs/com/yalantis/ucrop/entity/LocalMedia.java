// Stand-in for PictureSelector 1.x com.yalantis.ucrop.entity.LocalMedia (not served by any registry):
// a picked picture or video, with the members the app calls.
package com.yalantis.ucrop.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private long lastUpdateAt;
    private long duration;
    private int type;
    private boolean isCut;
    private boolean compressed;

    public LocalMedia(String path, long lastUpdateAt, long duration, int type) {
        this.path = path;
        this.lastUpdateAt = lastUpdateAt;
        this.duration = duration;
        this.type = type;
    }

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * This stub has no setter for cutPath, isCut or compressed, so they stay null and false,
     * unlike PictureSelector's LocalMedia, which has setters for them.
     */
    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return isCut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }
}
