// Stand-in for the Mercury SDK image request.
package com.melsaro.sdk.core.model;

import com.melsaro.sdk.core.AdRequestParams;

public class AdImageRequest {
    public final String imageUrl;
    public final AdRequestParams params;

    public AdImageRequest(String imageUrl, AdRequestParams params) {
        this.imageUrl = imageUrl;
        this.params = params;
    }
}
