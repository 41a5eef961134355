// Stand-in for the Mercury SDK's bundled error helper: a throwable's stack trace as text.
package com.melsaro.sdk.thirdParty.error;

import android.util.Log;

public class a {
    public static String a(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
