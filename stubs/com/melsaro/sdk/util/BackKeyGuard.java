// Stand-in for the Mercury SDK back-key guard of the reward page.
package com.melsaro.sdk.util;

public class BackKeyGuard {
    public static boolean canGoBack() {
        return true;
    }
}
