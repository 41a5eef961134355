/*
 * Renders text as a square black-and-white QR bitmap. ZXing encodes the content as UTF-8 into a
 * BitMatrix of the requested size, which is copied pixel by pixel into an ARGB_8888 bitmap. Empty
 * content, a non-positive size or an encoding failure returns null.
 */
package com.rentadex.app.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    /**
     * 生成 size×size 的二维码，内容为空或生成失败时返回 null
     */
    public static Bitmap createQRCode(String content, int size) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone, narrower than ZXing's default, lets the code fill more of the
        // bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The index is row-major, so pixel (x, y) sits at y * size + x, which matches
                    // the stride of size passed to setPixels.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            Log.e("QrCodeUtil", "createQRCode failed: " + e);
            return null;
        }
    }
}
