// Stand-in for Pangle DJX short-drama SDK (not served): who shows the unlock ad, the SDK (COMMON) or the app (SPECIFIC, through showCustomAd).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON, MODE_SPECIFIC
}
