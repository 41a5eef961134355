/*
 * Picasso transformation that redraws a bitmap with rounded corners. transform passes the source's
 * own size to round, so nothing is cropped. round draws through a clamped shader onto a new
 * ARGB_8888 bitmap and recycles the source once it has been copied.
 */
package com.rentadex.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆角（半径为短边的 1/10）
 */
public class PicassoRoundTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The radius is a tenth of the shorter side; for example, a 400×300 image gets a 30 px
        // radius.
        return round(source, source.getWidth(), source.getHeight(), size / 10f);
    }

    /**
     * 从 source 中心裁出 width×height 并画成圆角，回收 source
     */
    static Bitmap round(Bitmap source, int width, int height, float radius) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // The shader is shifted by half the size difference so that a smaller target shows the
        // centre of the source. With equal sizes the shift is zero.
        matrix.setTranslate(-(source.getWidth() - width) / 2f, -(source.getHeight() - height) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this string in its cache key, so every instance shares the same cached
        // results.
        return "round";
    }
}
