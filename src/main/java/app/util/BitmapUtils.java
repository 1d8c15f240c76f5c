/*
 * Image helpers that choose a BitmapFactory sample size from the image bounds before decoding
 * pixels, which lowers decode memory. scaleAndSave decodes down toward a requested size and writes
 * the result as a JPEG at quality 80 under the external storage directory. decodeSampled picks a
 * power-of-two sample that keeps both sides at 1000 or less, and scaleBitmap stretches an existing
 * bitmap to a given size.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    public static int loadCount = 0;
    public static boolean enabled = true;

    public static List<Bitmap> bitmapCache = new ArrayList<>();
    public static List<String> pathCache = new ArrayList<>();

    public static File scaleAndSave(String filePath, int reqWidth, int reqHeight) {
        //第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 计算缩放比
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 第二次解析将inJustDecodeBounds设置为false，保存图片到本地
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // A file that cannot be decoded gives null here, and no output file is written.
        if (bitmap == null) return null;
        // save in file;
        String path = ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/sample-community/image/");
        File compressedFile = new File(path, System.currentTimeMillis() + ".jpg");
        try {
            BufferedOutputStream buf = new BufferedOutputStream(new FileOutputStream(compressedFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, buf);
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned even when writing threw, because the IOException is only printed.
        return compressedFile;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int outKeptHeight = options.outHeight;
        int outKeptWidth = options.outWidth;
        // Uses the smaller of the two rounded ratios, then maps 3 to 6 to 4 and 7 to 8; 1, 2 and 8
        // or more pass through. Example: 3000 high by 4000 wide with a 1000 by 1000 request gives
        // ratios 3 and 4, minimum 3, so the result is 4.
        if (outKeptHeight > reqHeight || outKeptWidth > reqWidth) {

            final int heightRatio = Math.round((float) outKeptHeight / reqHeight);
            final int widthRatio = Math.round((float) outKeptWidth / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            if (inSampleSize >= 3) {
                if (inSampleSize < 6.5)
                    inSampleSize = 4;
                else if (inSampleSize < 8)
                    inSampleSize = 8;
            }
        }
        return inSampleSize;
    }

    public static Bitmap scaleBitmap(Bitmap origin, int targetWidth, int targetHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        // Width and height scale separately, so the image is stretched to the target size; 200x100
        // to 100x100 uses factors 0.5 and 1.0.
        float scaleWidth = ((float) targetWidth) / width;
        float scaleHeight = ((float) targetHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
    }

    /**
     * ensure the existence of the specified file path. Also return the path itself
     *
     * @param path should be the File.path()
     */
    private static String ensureDirectory(String path) {
        // For a null or empty path nothing is created; otherwise mkdirs also makes any missing
        // parents, and its result is not checked.
        if (TextUtils.isEmpty(path)) path = "";
        else {
            File dir = new File(path);
            if (!dir.exists())
                dir.mkdirs();
        }
        return path;
    }

    public static Bitmap decodeSampled(String filePath) throws IOException {
        //inJustDecode为true，将会从文件中解码出bitmap的宽高
        //以便于计算合适的inSampleSize值
        BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(new File(filePath)));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.close();

        //计算宽高都不超过1000所需的位移次数
        int inSampleSize = 0;
        // Example: 4000x3000 needs shift 2, since 4000 >> 2 = 1000 is no longer above 1000 and
        // 3000 >> 2 = 750, giving a sample size of 4.
        while (options.outWidth >> inSampleSize > 1000 ||
                options.outHeight >> inSampleSize > 1000) {
            inSampleSize++;
        }

        // Reopened because the bounds pass used up and closed the first stream.
        inputStream = new BufferedInputStream(new FileInputStream(new File(filePath)));
        //采样率取2的幂
        options.inSampleSize = (int) Math.pow(2, inSampleSize);
        options.inJustDecodeBounds = false;

        try {
            // May return null for a file that is not an image; finally closes the second stream
            // either way.
            return BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            inputStream.close();
        }
    }

}
