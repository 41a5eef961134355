// Stand-in for the Mercury SDK's bundled view-animation techniques.
package com.melsaro.sdk.thirdParty.animator;

public enum Techniques {
    Pulse
}
