// Stand-in for the Mercury SDK image URL resolver: the request's URL as it is.
package com.melsaro.sdk.util;

import android.app.Activity;

import com.melsaro.sdk.core.model.AdImageRequest;

public class ImageUrlResolver {
    public static String resolve(Activity activity, AdImageRequest request) {
        return request == null ? null : request.imageUrl;
    }
}
