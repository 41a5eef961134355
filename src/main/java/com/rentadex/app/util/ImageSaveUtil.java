/*
 * Writes a bitmap into the system photo folder under a millisecond-timestamp name, using .png for
 * PNG and .jpg for any other format. It then asks the media scanner to index the file so it
 * appears in the gallery. The result is whether BitmapUtils reported the write as successful, and
 * the scan runs only then.
 */
package com.rentadex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 截图保存到系统相册
 */
public class ImageSaveUtil {

    public static boolean saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        String suffix = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File file = new File(BitmapUtils.getSystemPhotoPath(), System.currentTimeMillis() + suffix);
        boolean saved = BitmapUtils.saveBitmap(bitmap, file, format, quality);
        if (saved) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        // recycle is not honoured: every caller hands in a view's drawing cache, which the view
        // still draws from and builds the next screenshot in.
        return saved;
    }
}
