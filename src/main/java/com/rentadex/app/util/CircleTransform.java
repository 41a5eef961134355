/*
 * Makes each image a square of its shorter side, for example 300 for 400×300, with corner radius
 * half that, through PicassoRoundTransform.round. The fixed key names this result in Picasso's
 * cache.
 */
package com.rentadex.app.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆形裁剪
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return PicassoRoundTransform.round(source, size, size, size / 2f);
    }

    @Override
    public String key() {
        return "circle";
    }
}
