// Stand-in for ToBid (WindMill) mediation, not served here: an image of a native ad.
package com.windmill.sdk.natives;

public interface WMImage {
    int getWidth();

    int getHeight();

    String getImageUrl();

    boolean isValid();
}
