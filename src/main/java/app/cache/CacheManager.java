/*
 * Measures and empties the app's internal and external cache directories. getCacheSize walks both
 * trees recursively, sums the file lengths, and formats the total in the largest unit that keeps
 * the value at 1 or more. clearCache drops Glide's memory cache and then deletes everything inside
 * both directories, leaving the directories themselves in place.
 */
package app.cache;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存：应用的内部与外部缓存目录（含Glide的图片缓存）
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * 缓存大小，如"0.0Byte"、"12.35KB"、"3.20MB"
     */
    public String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf counts
        // null as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Empties both cache directories and Glide's memory cache; call on the main thread.
     */
    public void clearCache(Context context) {
        Glide.get(context).clearMemory();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Plain files make this return at once; the parent's loop deletes them.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete removes only an empty directory;
                // a failed delete is ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            // Under 1 KB, the byte count is printed as a double: 0 gives "0.0Byte" and 500 gives
            // "500.0Byte".
            return (double) size + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Example: 12646 bytes is 12.3496 KB, which rounds half up to "12.35KB".
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // Sizes of 1024 GB or more are still reported in GB.
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
