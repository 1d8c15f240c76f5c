// Stand-in for OkGo 3.0.4 com.lzy.okgo.model.Progress (not served by any registry): how far a
// download has come.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes received so far. */
    public long currentSize;
    /** Bytes in all, or -1 when the server does not say. */
    public long totalSize;
    /** currentSize / totalSize, 0 when the total is not known. */
    public float fraction;
    public String filePath;
    public String fileName;
}
