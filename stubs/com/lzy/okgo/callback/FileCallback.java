// Stand-in for OkGo 3.0.4 com.lzy.okgo.callback.FileCallback (not served by any registry):
// writes the reply body to a file, reporting downloadProgress on the main thread as it goes, and
// gives the File.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = destFileDir;
        if (TextUtils.isEmpty(dir)) {
            dir = new File(Environment.getExternalStorageDirectory(), "download").getPath();
        }
        String name = destFileName;
        // Only the text after the last slash of the request URL names the file in this stub, with
        // "download" when that is empty. OkGo's own converter first takes a file name from the
        // Content-Disposition header and falls back to a generated "unknownfile_" name.
        if (TextUtils.isEmpty(name)) {
            String url = response.request().url().toString();
            name = url.substring(url.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "download";
        }
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) throw new IOException("cannot make folder " + dir);
        File file = new File(folder, name);
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);

        ResponseBody body = response.body();
        if (body == null) throw new IOException("the reply has no body");
        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        progress.filePath = file.getPath();
        progress.fileName = name;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    report(progress);
                }
            }
            out.flush();
        } finally {
            response.close();
        }
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        final Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        copy.filePath = progress.filePath;
        copy.fileName = progress.fileName;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
