// Stand-in for Pangle DJX short-drama SDK (not served): how episodes get unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
