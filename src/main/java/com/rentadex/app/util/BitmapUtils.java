/*
 * Resolves picture directories, creating them when absent, and writes bitmaps to files.
 * saveBitmapToFile stores a full-quality JPEG under the app's picture directory, and saveBitmap
 * does the writing for any format.
 */
package com.rentadex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /**
     * 系统相册目录 DCIM/Camera
     */
    public static String getSystemPhotoPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 应用图片目录，以 / 结尾
     */
    public static String getPicFileDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the Pictures
        // folder under internal files is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Callers can append a file name directly because of the trailing separator.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 保存到应用图片目录
     */
    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        return saveBitmap(bitmap, new File(getPicFileDir(context), fileName), Bitmap.CompressFormat.JPEG, 100);
    }

    static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream on every path. An unwritable or missing target
        // shows up as an IOException, which is logged and reported as false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports whether the bitmap was written, and that result is passed through.
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.e(TAG, "save bitmap failed: " + e);
            return false;
        }
    }
}
